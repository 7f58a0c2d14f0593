/*
 * Keeps one Bitmap in a Guice singleton, recycling it when it is replaced or released.
 */
package com.evtetec.starwarshub_goo.activities.selfie;

import android.graphics.Bitmap;

import com.google.inject.Singleton;

@Singleton
public class PictureHolder {
    private Bitmap bitmap = null;

    public void release() {
        if (bitmap != null) {
            if (!bitmap.isRecycled())
                bitmap.recycle();
            bitmap = null;
        }
    }
    public void setBitmap(Bitmap b) {
        // Recycles the previous bitmap first, so bitmaps returned by earlier getBitmap calls
        // become unusable.
        release();
        bitmap = b;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
