package com.evtetec.starwarshub_goo.resourcing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtil {

    private static final String mWalledGardenUrl = "http://clients3.google.com/generate_204";
    private static final int WALLED_GARDEN_SOCKET_TIMEOUT_MS = 10000;

    public static final String ME = NetworkUtil.class.getSimpleName();

    public enum CONNECTION_TYPE { WIFI, MOBILE, NONE };

    /**
     * Returns the type of the active network, or NONE when offline or behind a portal.
     */
    public static CONNECTION_TYPE getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The probe runs first, even when offline, and can block for about 20 seconds (10 s
        // connect plus 10 s read). Must not run on the main thread.
        boolean isPortal = isWalledGarden();

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if(null != activeNetwork) {
            if(activeNetwork.isConnected() && (NetworkInfo.DetailedState.CONNECTED == activeNetwork.getDetailedState())) {
                // We could be connected, or very well be left on a portal, a black hole etc which pretends to work.
                // isWalledGarden tests for this (clients3.google... generate_204 well know URI should return 204 - if not, we're probably being snooped upon)
                if (!isPortal)
                {
                    // Other network types, such as Ethernet, fall through to NONE.
                    if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                        return CONNECTION_TYPE.WIFI;
                    } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return CONNECTION_TYPE.MOBILE;
                    }
                }
            }
        }

        // We are left with no network at all (portal ignored)
        return CONNECTION_TYPE.NONE;
    }


/**
 isWalledGarden - Detects if connected through hotels and apartments which issue connection traffic but
 intercept browsing work and require authentication, masking a fake hotspot as real connection.
 **/

    private static boolean isWalledGarden() {
        HttpURLConnection urlConnection = null;

        int http_response = -1;

        try {
            URL url = new URL(mWalledGardenUrl);

            urlConnection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());

            // Redirects are not followed, so a portal's 302 shows up as a non-204 status instead
            // of being chased.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setConnectTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
            urlConnection.setReadTimeout(WALLED_GARDEN_SOCKET_TIMEOUT_MS);
            urlConnection.setUseCaches(false);
            urlConnection.getInputStream();
            // we were successful - we got a 204, or an unexpected 200
            http_response = urlConnection.getResponseCode();
        } catch (IOException e) {
            // An exception reports no portal, so an unreachable probe leaves the network counted
            // as connected.
            LogInstrumentation.d(ME, "Walled garden check - probably not a portal: exception " + e);

            return false;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        // Any status other than 204, e.g. a portal's 200 or 302, counts as a portal.
        return http_response == 204 ? false : true;
    }


}
