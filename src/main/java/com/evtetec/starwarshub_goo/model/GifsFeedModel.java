/*
 * Feed wrapper that holds the array of GIF items.
 */
package com.evtetec.starwarshub_goo.model;

public class GifsFeedModel {

    public GifsItem[] data;
}
