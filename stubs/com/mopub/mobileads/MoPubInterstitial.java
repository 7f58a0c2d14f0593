// Stand-in for the MoPub SDK's MoPubInterstitial (com.mopub:mopub-sdk; the served releases have
// no constructor taking the listener). No ad network is reached: load() fills nothing, so the
// interstitial never becomes ready and show() shows nothing.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
    public interface InterstitialAdListener {
    }

    public MoPubInterstitial(Activity activity, String adUnitId, InterstitialAdListener listener) {
    }

    public void load() {
    }

    public boolean isReady() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
