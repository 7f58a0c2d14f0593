package com.evtetec.dtss.unid;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collection of various static utility methods.
 */
final class Util {

	/** LogInstrumentation tag */
	private static final String TAG = "Util";

	/** AtomicBoolean to determine whether or not most recent use of Google Play was available */
	private static AtomicBoolean IS_GOOGLE_PLAY_AVAILABLE = new AtomicBoolean(false);

	private static final String HASH_ALGORITHM = "SHA-256";

	private static final String SHARED_PREF_ONEID_VERSION_FILE_NAME = "oneid_unid";
	private static final String SHARED_PREF_ONEID_VERSION_FIELD_NAME = "oneIdSdkVersion";

	/**
	 * Utility static method to get the library version name.
	 *
	 * @return the library version name
	 */
	public static String getLibVersionName() {
		// Yields "4.7.0-4".
		return ("4.7.0" + "-" + Integer.toString(4));
	}

	/**
	 * Utility static method to get the </code>Advertising</code> <code>ID</code>
	 *
	 * @param context
	 * @return
	 */
	public static AdvertisingIdClient.Info getAdvertisingId(Context context) {
	    // Returns null for a null context, when neither source applies, or when a lookup throws;
	    // callers must handle null.
	    if (context == null) {
            return null;
        }

		// Play Services wins; the isFireTV branch is checked only when it is unavailable.
		if (isGooglePlayAvailable(context)) {
            try {
                return AdvertisingIdClient.getAdvertisingIdInfo(context);
            } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException | IOException e) {
                LogInstrumentation.w(TAG, "Failed to get advertising ID from Google Play Services", e);
            }
		}
		else if (isFireTV(context)) {
			// get advertisingId/limitAdEnabled from fire tv.
			ContentResolver cr = context.getContentResolver();
			boolean limitAdEnabled = false;
			String advertisingId = null;
			try {
				// getInt throws SettingNotFoundException when the setting is absent, skipping the
				// return so the method falls through to null. getString returns null without
				// throwing.
				limitAdEnabled = Settings.Secure.getInt(cr, "limit_ad_tracking") != 0;
				advertisingId = Settings.Secure.getString(cr, "advertising_id");
				return new AdvertisingIdClient.Info(advertisingId, limitAdEnabled);
			} catch (Settings.SettingNotFoundException e) {
                LogInstrumentation.w(TAG, "Failed to get FireTV advertising ID", e);
			}
		}

		return null;

	}

	/**
	 * Utility method to remove all whitespace
	 *
	 * @param input
	 * @return
	 */
	public static String trimAll(final String input) {
		// null and "" come back unchanged; otherwise every whitespace run is removed, e.g. " a
		// b\tc " becomes "abc".
		return (null == input || TextUtils.isEmpty(input)) ? input : input.replaceAll("\\s+", "");
	}

	/**
	 * Utility method to retrieve the name of the calling application.
     *
     * The Android SDK context is required to get the application label
     *
	 * @return the readable name of the application.
	 */
	public static String getCallingAppName(Context context) {
	    if (context == null) {
	        return null;
        }

	    final PackageManager pm = context.getPackageManager();
	    ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            LogInstrumentation.w(TAG, "Unable to get application name from package manager: " + e.getMessage());
            ai = null;
        }
        // Falls back to "(unknown)" when the package lookup fails.
        final String applicationName = (String) (ai == null ? "(unknown)" : pm.getApplicationLabel(ai));
        return applicationName;
	}

	/**
	 * Utility method to get the ISO3Language and ISO3Country
	 *
	 * @return
	 */
	public static String getLanguageCountry() {
		try {
			Locale loc = Locale.getDefault();
			// Three-letter codes, e.g. Locale.US gives "eng-USA". These getters throw
			// MissingResourceException when no three-letter code exists, which yields null and
			// leaves the key out of the serialized JSON.
			return String.format("%s-%s", loc.getISO3Language(), loc.getISO3Country());
		} catch (final MissingResourceException ex) {
			Log.w(TAG, ex);
			return null;
		}
	}

	/**
	 * Utility to get the current date in RFC 1123 format thanks to SimpleDateFormat to be able to
	 * compare to other simple date formats.
	 * 
	 * @return
	 */
	public static String getDateRFC1123(){
		final Calendar calendar = Calendar.getInstance();
		// Locale.US keeps day and month names in English whatever the device locale. GMT keeps the
		// output independent of the device time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(calendar.getTime());
	}

	/**
	 * Util method to SHA256 a string.
	 *
	 *
	 * @return hash
	 */
	public static String sha256(final String input) {
		// Null or empty input returns null, not the hash of an empty string.
		if (TextUtils.isEmpty(input)) {
			return null;
		}
		try {
			MessageDigest md = MessageDigest.getInstance(Util.HASH_ALGORITHM);
			byte[] messageDigest = md.digest(input.getBytes("UTF-8"));
			// Create Hex String
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; ++i) {
				// Masking with 0xFF turns negative bytes into 0..255 instead of sign-extended
				// values, and single digits are zero-padded. Byte 0x0A becomes "0a", so the result
				// is always 64 lowercase hex characters.
				final String hex = Integer.toHexString(0xFF & messageDigest[i]);
				if (hex.length() == 1) {
					hexString.append('0');
				}
				hexString.append(hex);
			}
			return hexString.toString();

		} catch (final NoSuchAlgorithmException | UnsupportedEncodingException e) {
			LogInstrumentation.w(TAG, "Unable to hash fingerprint for algorithm: " + HASH_ALGORITHM);
		}
		return null;
	}

    /**
     * Check permissions table to see if we have access to the specified permission.
     * @param permission permission to check.
     * @return true if the permission is available
     *         false if the permission is not available (or context is null or
     *         permission string is null or empty)
     */
    public static boolean hasPermission(final Context context, final String permission) {
		if (context == null || TextUtils.isEmpty(permission)) {
			return false;
		}

		// Granted if either the calling process or this app holds the permission.
		final int perm = context.checkCallingOrSelfPermission(permission);
		return (perm == PackageManager.PERMISSION_GRANTED);
	}

    /**
     * Utility method to see if Google Play Services is installed and updated on the device.
     * @param context
     * @return true if the Google Play Services updated version is available w/in SDK module on device
     */
	public static boolean isGooglePlayAvailable(Context context) {
        // If we've already check for Google Play services, return stored value
        if (IS_GOOGLE_PLAY_AVAILABLE.get()) {
            return true;
        }
        
        // Before anything is cached, a null context throws.
        if (context == null) {
            throw new NullPointerException("Android context required to determine GooglePlay available");
        }
        
        final int errorCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        
		switch (errorCode) {
			// Counts as available but is not cached, so the check runs again on the next call.
			case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
				LogInstrumentation.v(TAG, "Google Play Services needs to be updated");
				return true;
			case ConnectionResult.SERVICE_MISSING:
				LogInstrumentation.w(TAG, "Google Play Services is missing - needs to be installed");
				return false;
            case ConnectionResult.SUCCESS:
                LogInstrumentation.v(TAG, "Google Play Services is available");
                IS_GOOGLE_PLAY_AVAILABLE.set(true);
                return true;
			case ConnectionResult.SERVICE_INVALID:
				LogInstrumentation.e(TAG, "Google Play Services invalid - not authentic");
				return false;
			case ConnectionResult.SERVICE_UPDATING:
				LogInstrumentation.w(TAG, "Google Play Services is updating - needs to complete");
				return false;
			default:
				LogInstrumentation.e(TAG, "Unrecognized ConnectionResult code: " + errorCode);
				return false;
        }

	}

	/**
	 * Helper method to compare two strings, handling cases where one or both are null. 
	 * @param value
	 * @param anotherString
	 * @return true if the strings are both null or the strings are equal; otherwise false.
	 */
	public static boolean compareIgnoreCase(String value, String anotherString) {
		// null equals only null; otherwise the comparison ignores case.
		return value == null ? anotherString == null : value.equalsIgnoreCase(anotherString);
	}

	/**
	 * Returns the UNID install id random string from Shared Prefs.
     *
     * Generates a new UUID and stores it if it does not yet exist
	 * @param context the Android device context
	 * @return the install random UUID generated when first installed
     *         never null
	 */
	public static String getUNIDInstallID(Context context) {
		// Each call builds a new prefs object, which reads all stored UNID values in its
		// constructor.
		return (new UnauthenticatedIdPrefs(context).getInstallID());
	}

	/**
	 * Utility method for getting the current network connection.
	 * 
	 * @param context
	 * @return
	 */
	public static String getNetworkConnectionType(Context context) {
		// context must be non-null. Returns "none" with no active network; otherwise the
		// lowercased type name plus a state suffix, e.g. "wifi" or "mobile (connecting)".
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo netInfo = cm.getActiveNetworkInfo();
			if (netInfo != null) {
				String type = netInfo.getTypeName();
				if (type == null) {
					type = "unknown";
				} else {
					type = type.toLowerCase();
				}
				if (netInfo.isConnected()) {
					return type;
				} else if (netInfo.isConnectedOrConnecting()) {
					return type + " (connecting)";
				}
				return type + " (disconnected)";
			}
		}
		return "none";
	}

    /**
     * Utility method to return whether the device is a TV
     * @param context application context
     * @return
     */
    static boolean isTV(Context context){
        // A null UiModeManager counts as not a TV.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION);
    }

    /**
     * Utility method to return whether the device is a FireTV
     * @param context application context
     * @return
     */
    static boolean isFireTV(Context context) {
        // context must be non-null.
        return context.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
    }

	/**
	 * Returns the OneId SDK version from shared prefs.
	 *
	 * @param context
	 * @return
	 */
	static String getOneIdSdkVersion(final Context context) {
		// Reads a separate preferences file from UNID_PREFS; returns null when the version was
		// never stored.
		SharedPreferences sharedPrefs = context.getSharedPreferences(
				SHARED_PREF_ONEID_VERSION_FILE_NAME, Context.MODE_PRIVATE);
		return sharedPrefs != null? sharedPrefs.getString(
				SHARED_PREF_ONEID_VERSION_FIELD_NAME, null) : null;
	}
}
