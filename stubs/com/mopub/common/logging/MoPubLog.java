// Stand-in for the MoPub SDK's MoPubLog (com.mopub:mopub-sdk; the served 5.8+ releases lack the
// three-argument MoPubInterstitial that MCAdsInterstitialAds uses): writes to android.util.Log.
package com.mopub.common.logging;

import android.util.Log;

public class MoPubLog {
    public static final String LOGTAG = "MoPub";

    public static void i(String message) { Log.i(LOGTAG, message); }
    public static void e(String message) { Log.e(LOGTAG, message); }
    public static void e(String message, Throwable throwable) { Log.e(LOGTAG, message, throwable); }
}
