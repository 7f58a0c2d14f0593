/*
 * Common way for feed items to expose an image URL as a string.
 */
package com.evtetec.starwarshub_goo.model;

public interface OnImageAdapter {

    String getImageUrl();
}
