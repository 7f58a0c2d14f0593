/*
 * News author made up of a name and an image.
 */
package com.evtetec.starwarshub_goo.model;

public class NewsAuthor {

    public NewsImage image;
    public String name;
}
