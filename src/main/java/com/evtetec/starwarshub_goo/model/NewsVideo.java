/*
 * One video entry made up of its URL, width, height and bitrate.
 */
package com.evtetec.starwarshub_goo.model;

import java.net.URL;

public class NewsVideo {

    public URL url;
    public int width;
    public int height;
    public int bitrate;
}
