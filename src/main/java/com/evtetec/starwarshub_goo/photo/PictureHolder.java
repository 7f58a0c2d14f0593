package com.evtetec.starwarshub_goo.photo;

import android.graphics.Bitmap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * App-wide holder of at most one bitmap; replacing or releasing it recycles the previous one.
 */
@Singleton
public class PictureHolder
{
    private Bitmap bitmap = null;

    @Inject
    PictureHolder() { }

    public void release()
    {
        if (bitmap == null) {
            return;
        }
        if (bitmap.isRecycled()) {
            // whoops, we apparently had the handle on a bitmap that has now gone.
            // Lose the handle on it.
            bitmap = null;
            return;
        }

        bitmap.recycle();
        bitmap = null;
    }

    public void setBitmap(Bitmap bitmap)
    {
        // Recycles the old bitmap, so callers must not keep drawing with it after replacing it.
        this.release();
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap()
    {
        return this.bitmap;
    }
}
