/*
 * Sticker entry with index, id, title and tags, whose image URL is the url field as a string.
 */
package com.evtetec.starwarshub_goo.model;

import java.net.URL;

public class StickersItem implements OnImageAdapter {

    public URL url;
    public int index;
    public String id;
    public String title;
    public String[] tags;

    @Override
    public String getImageUrl() {
        return url.toString();
    }
}
