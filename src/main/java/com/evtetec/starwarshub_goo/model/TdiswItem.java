/*
 * Entry made up of an image URL, a date string and a blurb.
 */
package com.evtetec.starwarshub_goo.model;

public class TdiswItem {

    public String imageUrl;
    public String date;
    public String blurb;
}
