/*
 * Receives MoPub interstitial lifecycle callbacks and only writes a debug log line for each event:
 * loaded, failed, shown, clicked, dismissed and deep link. It also holds an ad unit string that
 * other code sets and reads back.
 */
package com.evtetec.starwarshub_goo.push;

import android.util.Log;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class BasicInterstitialListener implements MoPubInterstitial.InterstitialAdListener
{
  private static final String ME = "InterstitialListener";
  /**
   * Stays null until setAdUnit is called; MoPubHelper.requestInterstitial sets it after starting
   * the load.
   */
  private String adUnit;

  public String getAdUnit()
  {
    return adUnit;
  }

  public void setAdUnit(String adUnit)
  {
    this.adUnit = adUnit;
  }

  @Override
  public void onInterstitialLoaded(MoPubInterstitial interstitial)
  {
    Log.d(ME, "interstitial loaded");
  }

  @Override
  public void onInterstitialFailed(MoPubInterstitial interstitial,
                                   MoPubErrorCode errorCode)
  {
    // The error code is not logged, so failures show only as this message.
    Log.d(ME, "interstitial failed");
  }

  @Override
  public void onInterstitialShown(MoPubInterstitial interstitial)
  {
    Log.d(ME, "interstitial shown");
  }

  @Override
  public void onInterstitialClicked(MoPubInterstitial interstitial)
  {
    Log.d(ME, "interstitial clicked");
  }

  @Override
  public void onInterstitialDismissed(MoPubInterstitial interstitial)
  {
    Log.d(ME, "interstitial dismissed");
  }

  @Override
  public void onInterstitialDeepLink(MoPubInterstitial moPubInterstitial, String deepLink)
  {
    Log.d(ME, "interstitial deeplink");
  }
}
