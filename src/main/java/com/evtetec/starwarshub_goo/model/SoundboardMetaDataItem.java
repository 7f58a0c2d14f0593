/*
 * Sound board metadata made up of id, title, link, tag and asset base URL.
 */
package com.evtetec.starwarshub_goo.model;

public class SoundboardMetaDataItem {

    public String id;
    public String title;
    public String link;
    public String tag;
    public String assetBaseUrl;
}
