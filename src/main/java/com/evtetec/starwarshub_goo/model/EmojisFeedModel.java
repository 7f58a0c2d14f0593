/*
 * Feed wrapper that holds the array of emoji items.
 */
package com.evtetec.starwarshub_goo.model;

public class EmojisFeedModel {

    public EmojisItem[] data;
}
