/*
 * Keeps a static map of non-rewarded MoPub interstitials, keyed by ad unit, and a
 * first-in-first-out queue that loads ads one at a time, whether rewarded or not.
 * initializeInterstitials builds the map and queues every unit. queueAdUnits adds entries and
 * starts a load only when none is running. loadNextInterstitial takes the head of the queue and
 * starts loading it. All state is static and shared, so initializeInterstitials must run before
 * hasInterstitial, showInterstitial or a non-rewarded load.
 */
package com.mopub.mobileads;

import android.app.Activity;

import com.mopub.common.logging.MoPubLog;
import com.mopub.common.util.Reflection;
import com.mopub.common.util.ReflectionTarget;

import java.util.ArrayList;
import java.util.HashMap;

public class MCAdsInterstitialAds {

    private static final String MOPUB_REWARDED_VIDEOS = "com.mopub.mobileads.MoPubRewardedVideos";
    /**
     * One instance per ad unit; null before initializeInterstitials and after
     * terminateInterstitialAds.
     */
    private static HashMap<String, MoPubInterstitial> mNonRewardedInterstitials;

    /**
     * Pending loads in order, with index 0 next; created lazily by queueAdUnits.
     */
    private static ArrayList<MCAdsInterstitialLoadingInfo> mInterstitialsToLoad;
    /**
     * Set when a load starts and cleared at the next loadNextInterstitial call, so queueAdUnits
     * never starts a second load alongside one in progress.
     */
    private static boolean mIsLoadingAd;


    // Public methods

    /* Initialization */
    public static void initializeInterstitials(Activity activity, ArrayList<String> adunits, MoPubInterstitial.InterstitialAdListener listener)
    {
        // Initialize non-rewarded interstitial
        mNonRewardedInterstitials = new HashMap<>();

        // A repeated ad unit keeps only its last instance in the map but is still queued twice.
        for (String adunit : adunits)
        {
            // Create the new interstitial for this ad unit
            MoPubInterstitial interstitial = new MoPubInterstitial(activity, adunit, listener);

            // Store it in the map
            mNonRewardedInterstitials.put(adunit, interstitial);
        }

        MoPubLog.i("Non-rewarded interstitials have been initialized");

        // Queue all of the ad units to load
        MCAdsInterstitialAds.queueAdUnits(adunits, false);
    }

    /**
     * queueAdUnits recreates the queue by itself afterwards, but the map comes back only through
     * initializeInterstitials.
     */
    public static void terminateInterstitialAds() {
        if (mNonRewardedInterstitials != null) {
            mNonRewardedInterstitials.clear();
            mNonRewardedInterstitials = null;
        }

        if (mInterstitialsToLoad != null) {
            mInterstitialsToLoad.clear();
            mInterstitialsToLoad = null;
        }

        mIsLoadingAd = false;
    }

    /* Ad availability */
    public static boolean hasInterstitial(String adunit)
    {
        // An unknown ad unit gives null and is reported as not ready instead of shown.
        MoPubInterstitial interstitial = mNonRewardedInterstitials.get(adunit);

        if (interstitial != null)
        {
            return interstitial.isReady();
        }
        else {
            MoPubLog.e("Ad unit " + adunit + " has not been initialized");
            return false;
        }
    }

    public static void showInterstitial(String adunit)
    {
        MoPubInterstitial interstitial = mNonRewardedInterstitials.get(adunit);

        if (interstitial != null)
        {
            interstitial.show();
        }
        else {
            MoPubLog.e("Ad unit " + adunit + " has not been initialized");
        }
    }

    /* Ad loading queue */
    @ReflectionTarget
    public static void queueAdUnits(ArrayList<String> adunits, boolean isRewarded)
    {
        // Create the queue if it hasn't been created yet
        if (mInterstitialsToLoad == null)
        {
            // A new queue cannot have a load in flight, so the flag is reset along with it.
            mInterstitialsToLoad = new ArrayList<MCAdsInterstitialLoadingInfo>();
            mIsLoadingAd = false;
        }

        // Add each ad unit to the queue
        for (String adUnit : adunits)
        {
            // For example, queueAdUnits(["a","b"], true) appends two rewarded entries behind any
            // already waiting.
            MCAdsInterstitialLoadingInfo info = new MCAdsInterstitialLoadingInfo(adUnit, isRewarded);
            mInterstitialsToLoad.add(info);
        }

        // If we're not already loading an ad, then we can start loading one now
        if (!mIsLoadingAd)
        {
            // While a load is running, new entries only wait until the next loadNextInterstitial
            // call picks them up.
            loadNextInterstitial();
        }
    }

    /* Ad loading */
    @ReflectionTarget
    public static void loadNextInterstitial()
    {
        // Clear the flag until the next ad starts loading
        mIsLoadingAd = false;

        // Get the next ad unit in the queue
        if (mInterstitialsToLoad.size() > 0) {
            // Taking the head keeps loads in queued order; an empty queue leaves the flag false so
            // the next queueAdUnits starts at once.
            MCAdsInterstitialLoadingInfo info = mInterstitialsToLoad.get(0);
            mInterstitialsToLoad.remove(0);

            if (info.getIsRewardedAd()) {
                MoPubLog.i("Automatically loading rewarded ad for ad unit " + info.getAdUnitId());
                // The flag is set before the call, so it stays true even when the reflective call
                // throws.
                mIsLoadingAd = true;
                try {
                    // Calls the static loadRewardedVideoInternal(String) on the class named by
                    // MOPUB_REWARDED_VIDEOS; lookup or invocation failures are logged and
                    // swallowed.
                    new Reflection.MethodBuilder(null, "loadRewardedVideoInternal")
                            .setStatic(Class.forName(MOPUB_REWARDED_VIDEOS))
                            .addParam(String.class, info.getAdUnitId())
                            .execute();
                }
                catch (Exception e) {
                    MoPubLog.e("Error while loading rewarded video", e);
                }
            }
            else
            {
                MoPubLog.i("Automatically loading non-rewarded ad for ad unit " + info.getAdUnitId());
                mIsLoadingAd = true;
                MoPubInterstitial interstitial = mNonRewardedInterstitials.get(info.getAdUnitId());
                if (interstitial != null)
                {
                    interstitial.load();
                }
            }
        }
    }
}
