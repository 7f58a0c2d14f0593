/*
 * Built by injection with a context, it owns a Volley request queue and an ImageLoader sharing
 * that queue; images asked of the loader are looked up in an in-memory LRU, keyed by the loader's
 * cache key, before any request is queued.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.evtetec.starwarshub_goo.di.AppContext;

import javax.inject.Inject;

/**
 * One Volley request queue for the app, and an image loader over it that keeps decoded bitmaps
 * in memory.
 */
public class VolleySingleton {
    /* bitmaps the image loader keeps */
    private static final int IMAGE_CACHE_ENTRIES = 20;

    private final RequestQueue requestQueue;
    private final ImageLoader imageLoader;

    @Inject
    public VolleySingleton(@AppContext Context context) {
        // Using the application context keeps the queue from holding a shorter-lived context.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            // Sized by count, since sizeOf is not overridden: storing a 21st bitmap evicts the
            // least recently used one.
            private final LruCache<String, Bitmap> cache = new LruCache<>(IMAGE_CACHE_ENTRIES);

            @Override
            public Bitmap getBitmap(String url) {
                // Null on a miss, which makes ImageLoader fetch the image over the queue.
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
