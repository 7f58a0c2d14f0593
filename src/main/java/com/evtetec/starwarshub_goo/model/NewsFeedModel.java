/*
 * One page of news items plus the paging link to the next page.
 */
package com.evtetec.starwarshub_goo.model;

public class NewsFeedModel {

    public NewsItem[] data;
    public FeedPaging paging;
}
