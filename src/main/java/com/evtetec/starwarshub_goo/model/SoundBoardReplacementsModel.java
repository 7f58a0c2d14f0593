/*
 * Holds oldItems and newItems arrays of sound board items.
 */
package com.evtetec.starwarshub_goo.model;

public class SoundBoardReplacementsModel {

    public SoundBoardItem[] oldItems;
    public SoundBoardItem[] newItems;
}
