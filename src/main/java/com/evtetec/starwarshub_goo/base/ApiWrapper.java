/*
 * Four static pass-throughs: grid spacing is read straight from the GridView, drawables come
 * through ContextCompat, and global layout listeners are removed with the current ViewTreeObserver
 * call, so callers never branch on the platform version themselves.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import androidx.core.content.ContextCompat;

/**
 * Calls whose form differs between Android versions, in one place.
 */
public class ApiWrapper {

    public static int getHorizontalSpacing(GridView grid) {
        return grid.getHorizontalSpacing();
    }

    public static int getVerticalSpacing(GridView grid) {
        return grid.getVerticalSpacing();
    }

    /**
     * ContextCompat picks the drawable lookup that suits the running platform version and resolves
     * it against the given context's theme.
     */
    public static Drawable getDrawable(Context context, int resourceId) {
        return ContextCompat.getDrawable(context, resourceId);
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        observer.removeOnGlobalLayoutListener(listener);
    }
}
