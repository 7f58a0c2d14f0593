/*
 * Keeps one DIDLightBoxInteraction for the process so its WebView and loaded page can be reused.
 * initializeCache builds it, and refreshCache asks it to fetch page data again if that data is
 * stale. The Context overload of getCachedLightBoxInteraction builds it on demand and points it at
 * the caller's context, and resetCache cleans it up and drops it. lightBoxInteractionStatus
 * follows the cached object and becomes a DIDNullLightBoxInteractionStatus after a reset.
 */
package com.evtetec.id.android.lightboxinteraction;

import android.content.Context;
import android.util.Log;

public class DIDLightBoxInteractionLifecycle {

    private static final String LIGHT_BOX_CACHING_LOG_TAG = "PRELOAD_INFO";

    private DIDLightBoxInteraction cachedLightBoxInteraction;
    private DIDLightBoxInteractionStatus lightBoxInteractionStatus;

    public void initializeCache(Context context) {

        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "LB Interaction cache was intialized.");

        cachedLightBoxInteraction = new DIDLightBoxInteraction(context);
        lightBoxInteractionStatus = cachedLightBoxInteraction;
    }

    public void refreshCache() {

        // The interaction is not created here; before initialization the refresh is only logged.
        if(cachedLightBoxInteraction == null) {
            Log.w(LIGHT_BOX_CACHING_LOG_TAG,
                    "Refresh failed, the cache needs to be initialized before normal usage!");

        }
        else {

            cachedLightBoxInteraction.triggerWebViewLoad();
        }
    }

    public void resetCache() {

        Log.i(LIGHT_BOX_CACHING_LOG_TAG, "Cached LB Interaction was reset.");

        if (cachedLightBoxInteraction != null) {
            cachedLightBoxInteraction.cleanUp();
            cachedLightBoxInteraction = null;
        }

        lightBoxInteractionStatus = new DIDNullLightBoxInteractionStatus();
    }

    public DIDLightBoxInteraction getCachedLightBoxInteraction(Context context) {

        if(cachedLightBoxInteraction == null) {
            Log.i(LIGHT_BOX_CACHING_LOG_TAG,
                    "The cache needs to be initialized before normal usage.");
            initializeCache(context);
        }

        cachedLightBoxInteraction.updateContext(context);

        return cachedLightBoxInteraction;
    }

    /**
     * Unlike the Context overload, this returns null before initialization or after a reset.
     */
    public DIDLightBoxInteraction getCachedLightBoxInteraction() {
        return cachedLightBoxInteraction;
    }

    /**
     * Null until initializeCache or resetCache has run.
     */
    public DIDLightBoxInteractionStatus getLightBoxInteractionStatus() {
        return lightBoxInteractionStatus;
    }

    private DIDLightBoxInteractionLifecycle() {}

    public static DIDLightBoxInteractionLifecycle getInstance() {
        return DIDLightBoxInteractionFatoryLoader.LOADER;
    }

    // Holder class for lazy, thread-safe singleton creation
    private static class DIDLightBoxInteractionFatoryLoader {
        static final DIDLightBoxInteractionLifecycle LOADER =
                new DIDLightBoxInteractionLifecycle();
    }
}
