/*
 * Sticker feed made of labelled groups of stickers.
 */
package com.evtetec.starwarshub_goo.model;

public class StickersFeedModel {

    public StickersLabelModel[] data;
}
