/*
 * Feed wrapper that holds the sound board metadata entries.
 */
package com.evtetec.starwarshub_goo.model;

public class SoundboardFeedModel {

    public SoundboardMetaDataItem[] data;
}
