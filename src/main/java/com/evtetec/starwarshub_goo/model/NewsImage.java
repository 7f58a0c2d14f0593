/*
 * Image reference made up of its URL, width and height.
 */
package com.evtetec.starwarshub_goo.model;

import java.net.URL;

public class NewsImage {

    public URL url;
    public int width;
    public int height;
}
