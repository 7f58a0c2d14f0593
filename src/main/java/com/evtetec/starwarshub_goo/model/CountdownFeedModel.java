/*
 * One page of countdown items plus the paging link to the next page.
 */
package com.evtetec.starwarshub_goo.model;

public class CountdownFeedModel {

    public CountdownItem[] data;
    public FeedPaging paging;
}
