package com.evtetec.id.android.webclient;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DisneyIDWebUtils {

    private static final String VERSION = "2.0.10";
    private static final String DIDTARGET_EXTERNAL = "didtarget=external";
    /**
     * Strips the marker with its delimiter: "a?x=1&didtarget=external&y=2" becomes "a?x=1&y=2",
     * and "a?didtarget=external&y=2" becomes "a?y=2".
     */
    private static final String DIDTARGET_EXTERNAL_REGEX = "&" + DIDTARGET_EXTERNAL + "?(?=&|$)|" + DIDTARGET_EXTERNAL + "?(&|$)";

    public static String getVersion() {
        return VERSION;
    }

    public static String getDeviceLanguagePreference() {
        // Turns a locale such as en_US into the hyphenated form en-US.
        return Locale.getDefault().toString().replace("_", "-");
    }

    /**
     * Checks if a network connection is available and if Cellular type data is enabled.
     *
     * @param context the calling application's context.
     * @return true if connected, false otherwise.
     */
    public static boolean isConnected(Context context) {
        boolean connected;

        // Check if we have an application context to work with
        if (context == null) {
            // It cannot be expected that all implementations will have a context to work with
            connected = true;
        } else {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Null when there is no active network, which counts as not connected.
            NetworkInfo info = cm.getActiveNetworkInfo();

            connected = info != null && info.isConnected();

            // If we're connected to a non-wifi network, determine if user has disabled cellular data.
            if (connected && info.getType() != ConnectivityManager.TYPE_WIFI) {
                try {
                    // getDeclaredMethod only finds methods declared on this exact runtime class.
                    // If the method is absent, the exception is caught and connected stays true.
                    Class<?> cmClass = Class.forName(cm.getClass().getName());
                    Method method = cmClass.getDeclaredMethod("getMobileDataEnabled");
                    method.setAccessible(true); // Make the method callable
                    // get the setting for "mobile data"
                    connected = (Boolean) method.invoke(cm);
                } catch (Exception e) {
                    // Some devices may have a custom implementation of mobile data and may throw exceptions.
                    // We want to account for that.  No available API for that, so do nothing and keep the connected value.
                }
            }
        }

        return connected;
    }

    /**
     * Returns true if the requested action does not output any responses/intents, false otherwise.
     * Silent operations do not produce any notifications. Thus, they do not display change-of-state notifications such as logins.
     */
    public static boolean isSilentRequest(int requestCode) {

        // Keep these codes in step with getRequestCodeStr. The internal code 279 and the offline
        // code 256 are also silent.
        switch (requestCode) {
            case 257:
            case 265:
            case 256:
            case 272:
            case 278:
            case 279:
            case 273:
            case 263:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns true if the requested action is the internal token refresh, false otherwise.
     */
    public static boolean isInternalRequest(int requestCode) {

        switch (requestCode) {
            case 279:
                return true;
            default:
                return false;
        }
    }

    /**
     * Detects whether the URL has the didtarget=external query parameter and opens a new instance of the device browser
     *
     * @param context - current app context
     * @param url     - the url to open
     * @return true if the url was opened by the default browser
     */
    public static boolean externalRequest(Context context, String url) {
        // A null or empty url returns false without using the context.
        if (!DisneyIDUtils.isNullOrEmpty(url)) {
            // Check if the URL has the external query param
            Pattern pattern = Pattern.compile(DIDTARGET_EXTERNAL_REGEX);
            Matcher matcher = pattern.matcher(url);
            // Only the first occurrence of the marker is removed.
            if (matcher.find()) {
                // Remove the query param
                url = matcher.replaceFirst("");

                // Open it in an external browser
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    // The context must be non-null here. Only ActivityNotFoundException is caught,
                    // so any other failure propagates to the caller.
                    context.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    // Do nothing - we couldn't open an external browser
                }
            }
        }
        return false;
    }

    static boolean isOfflineRequest(int requestCode) {
        switch (requestCode) {
            case 256:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns null for a null context, an unknown package, or an app that declares no meta-data,
     * so callers must handle null.
     */
    static Bundle getApplicationMetaData(Context context) {
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                return info.metaData;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return null;
    }

    public static String getResultCodeStr(int code) {

        // -1 and 0 match Activity.RESULT_OK and RESULT_CANCELED. The negative codes use the same
        // values as WebViewClient's ERROR_ constants.
        switch (code) {
            case -1:
                return "RESULT_OK";
            case 0:
                return "RESULT_CANCELED";
            case 6:
                return "RESULT_ERROR";
            case 7:
                return "RESULT_NETWORK_ERROR";
            case 3:
                return "RESULT_LOGGED_IN";
            case 4:
                return "RESULT_LOGGED_OUT";
            case 5:
                return "RESULT_PROFILE_OK";
            case -2:
                return "RESULT_ERROR_HOST_LOOKUP";
            case -13:
                return "RESULT_ERROR_FILE";
            case -6:
                return "RESULT_ERROR_CONNECT";
            case -7:
                return "RESULT_ERROR_IO";
            case -8:
                return "RESULT_ERROR_TIMEOUT";
            case -14:
                return "RESULT_ERROR_FILE_NOT_FOUND";
            case -9:
                return "RESULT_ERROR_REDIRECT_LOOP";
            case -10:
                return "RESULT_ERROR_UNSUPPORTED_SCHEME";
            case -11:
                return "RESULT_ERROR_FAILED_SSL_HANDSHAKE";
            case -12:
                return "RESULT_ERROR_BAD_URL";
            case -4:
                return "RESULT_ERROR_AUTHENTICATION";
            case -5:
                return "RESULT_ERROR_PROXY_AUTHENTICATION";
            case -3:
                return "RESULT_ERROR_UNSUPPORTED_AUTH_SCHEME";
            case -15:
                return "RESULT_ERROR_TOO_MANY_REQUESTS";
        }

        // Unmapped codes fall back to their decimal text, for example "42".
        return String.valueOf(code);
    }

    public static String getRequestCodeStr(int code) {

        switch (code) {
            case 153:
                return "REQUEST_LOGIN";
            case 256:
                return "REQUEST_LOGOUT";
            case 263:
                return "REQUEST_NEW_PROSPECT";
            case 264:
                return "REQUEST_ONE_CLICK_CREATE";
            case 260:
                return "REQUEST_FORGOT_USERNAME";
            case 261:
                return "REQUEST_FORGOT_PASSWORD";
            case 259:
                return "REQUEST_CREATE_PROFILE";
            case 258:
                return "REQUEST_UPDATE_PROFILE";
            case 262:
                return "REQUEST_UPDATE_DISPLAYNAME";
            case 257:
                return "REQUEST_IS_LOGGED_IN";
            case 265:
                return "REQUEST_SILENT_LOGIN";
            case 274:
                return "REQUEST_FACEBOOK_LOGIN";
            case 275:
                return "REQUEST_GOOGLE_LOGIN";
            case 276:
                return "REQUEST_UNLINK_FACEBOOK";
            case 277:
                return "REQUEST_UNLINK_GOOGLE";
            case 272:
                return "REQUEST_GET_GUEST";
            case 278:
                return "REQUEST_REFRESH_TOKEN";
            case 273:
                return "REQUEST_VALIDATE_TOKEN";
            case 279:
                return "REQUEST_REFRESH_TOKEN_INTERNAL";
        }

        // Unmapped request codes fall back to their decimal text, the same as for result codes.
        return String.valueOf(code);
    }
}
