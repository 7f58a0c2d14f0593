/*
 * Tracks one MoPub interstitial ad and logs its lifecycle callbacks under the ME tag, labelled
 * with the ad unit. A caller attaches the ad with setAd and the unit with setAdUnit; MoPub then
 * calls the listener methods, and onInterstitialLoaded is the only one that changes state.
 */
package com.evtetec.starwarshub_goo.wrappers;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class BasicInterstitialListener implements MoPubInterstitial.InterstitialAdListener {

  private static final String ME = "InterstitialListener";

  private String adUnit;
  /**
   * Set true on load and never reset, so it stays true after the ad is shown or a later load
   * fails.
   */
  private boolean adHasLoaded = false;
  private MoPubInterstitial moPubInterstitial = null;

  public BasicInterstitialListener() {
  }

  public String getAdUnit() {
    return adUnit;
  }

  public void setAd(MoPubInterstitial moPubInterstitialIn) {
    moPubInterstitial = moPubInterstitialIn;
  }

  public MoPubInterstitial getAd() {
    return moPubInterstitial;
  }

  public void setAdUnit(String adUnitIn) {
    adUnit = adUnitIn;
  }

  public boolean isReady() {
    return adHasLoaded;
  }

  /**
   * Checks the ad's own readiness rather than adHasLoaded; setAd must be called first because the
   * field starts null.
   */
  public boolean showAdIfReady() {
    boolean didShowAd = false;

    if (moPubInterstitial.isReady()) {
      moPubInterstitial.show();
      didShowAd = true;
    }

    return didShowAd;
  }

  @Override
  public void onInterstitialLoaded(MoPubInterstitial interstitial) {
    Log.d(ME, "interstitial loaded: " + getAdUnit());
    adHasLoaded = true;
  }

  @Override
  public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    Log.d(ME, "interstitial failed: " + getAdUnit());
  }

  @Override
  public void onInterstitialShown(MoPubInterstitial interstitial) {
    Log.d(ME, "interstitial shown: " + getAdUnit());
  }

  @Override
  public void onInterstitialClicked(MoPubInterstitial interstitial) {
    Log.d(ME, "interstitial clicked: " + getAdUnit());
  }

  @Override
  public void onInterstitialDismissed(MoPubInterstitial interstitial) {
    Log.d(ME, "interstitial dismissed: " + getAdUnit());
  }

  @Override
  public void onInterstitialDeepLink(MoPubInterstitial interstitial, String uri) {
    Log.d(ME, "interstitial deeplink: " + getAdUnit());
  }
}
