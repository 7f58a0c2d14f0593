/*
 * Callback interface whose single method signals that image-cache filling has completed.
 */
package com.evtetec.starwarshub_goo.base;

public interface FillImageCacheListener {
    public void  fillingCacheIsCompleted();
}
