/*
 * Creates a MoPub interstitial and starts loading it. requestInterstitial turns the user's age
 * into a bucket code and builds a keyword string from that code, fixed payer and orientation
 * values and the device name. It then picks the tablet or phone ad unit from string resources,
 * attaches the listener, starts the load, and returns the interstitial for the caller to show
 * later.
 */
package com.evtetec.starwarshub_goo.push;

import android.app.Activity;
import android.os.Build;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.DeviceUtils;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubHelper
{
  private static final String ME = "MoPubHelper";

  public static MoPubInterstitial requestInterstitial(Activity activity, UserManager userManager,
                                                      BasicInterstitialListener adListener)
  {
    int age = userManager.getAge();
    String ageIndentifier;
    // Each branch's bound is exclusive. For example, age 20 fails "< 18" and matches "< 25",
    // giving "7". Negative ages give "0" and ages 65 and above give "12".
    if (age < 0)
    {
      ageIndentifier = "0";
    } else if (age < 4)
    {
      ageIndentifier = "1";
    } else if (age < 7)
    {
      ageIndentifier = "2";
    } else if (age < 10)
    {
      ageIndentifier = "3";
    } else if (age < 13)
    {
      ageIndentifier = "4";
    } else if (age < 16)
    {
      ageIndentifier = "5";
    } else if (age < 18)
    {
      ageIndentifier = "6";
    } else if (age < 25)
    {
      ageIndentifier = "7";
    } else if (age < 35)
    {
      ageIndentifier = "8";
    } else if (age < 45)
    {
      ageIndentifier = "9";
    } else if (age < 55)
    {
      ageIndentifier = "10";
    } else if (age < 65)
    {
      ageIndentifier = "11";
    } else
    {
      ageIndentifier = "12";
    }

    // Payer and orientation are always sent as "0", whatever the device's state.
    String orientationIdentifier = "0";
    String payer = "0";
    // Commas separate the key:value pairs in the keyword string, so a comma in the device name
    // would break one pair into two.
    String deviceIdentifer = (Build.MANUFACTURER + " " + Build.MODEL).replace(",", "_");

    String keywords = String.format("DAS_rp_age:%s,DAS_rp_mon:%s,DAS_rp_rot:%s,DAS_rp_dev:%s", ageIndentifier, payer, orientationIdentifier, deviceIdentifer);

    String adUnit;
    if (DeviceUtils.isTabletDevice(activity))
    {
      adUnit = activity.getResources().getString(R.string.MOPUBTABLET);
    } else
    {
      adUnit = activity.getResources().getString(R.string.MOPUBPHONE);
    }

    MoPubInterstitial interstitial = new MoPubInterstitial(activity, adUnit);

    interstitial.setKeywords(keywords);
    interstitial.setInterstitialAdListener(adListener);
    interstitial.load();

    // The listener's ad unit is only set after load() has already been called.
    adListener.setAdUnit(adUnit);

    return interstitial;
  }
}
