/*
 * Feed wrapper that holds the array of ticker items.
 */
package com.evtetec.starwarshub_goo.model;

public class TickerFeedModel {

    public TickerItem[] data;
}
