/*
 * GIF entry whose image URL is the thumbnail rather than the full url, so thumbnailUrl must be set
 * before getImageUrl is called.
 */
package com.evtetec.starwarshub_goo.model;

import java.net.URL;

public class GifsItem implements OnImageAdapter {

    public URL url;
    public URL thumbnailUrl;
    public String title;
    public String[] characters;
    public String[] emotions;

    @Override
    public String getImageUrl() {
        return thumbnailUrl.toString();
    }
}
