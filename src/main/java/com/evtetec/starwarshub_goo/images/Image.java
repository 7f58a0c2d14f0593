package com.evtetec.starwarshub_goo.images;

import android.graphics.Bitmap;

/**
 * An image known by its url (an asset path or a web address), with its raw bytes and, once
 * decoded, its bitmap.
 */
public class Image {
    private String url;
    private Bitmap bitmap;
    private byte[] data;

    public Image(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
