/*
 * Static helpers shared by the analytics classes. Some keep state in the default
 * SharedPreferences. isUpgrade compares the last stored version and build with the installed
 * package, and saveCurrentVersion stores them. getUserId creates a random user id on first
 * request, and isFirstRun reports whether that id is absent. The rest cover system-service lookup,
 * a runtime check for a plugin class, date formatting and partial masking of strings.
 */
package com.tellalin.wearable.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Date;
import java.util.UUID;

final class Utils {

    private static final String PREFS_USER_ID = "BOSEAR_USER_ID";
    private static final String PREFS_VERSION = "BOSEAR_VERSION";
    private static final String PREFS_BUILD = "BOSEAR_BUILD";

    private Utils() {
    }

    /**
     * Joins version and build with a hyphen: 2.1 and 45 give 2.1-45, and two empty values give a
     * lone hyphen.
     */
    private static String createVersionToken( final String version, final String build ) {
        return version + "-" + build;
    }

    static String getLastVersion(final Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(PREFS_VERSION, "");
    }

    static String getLastBuild(final Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(PREFS_BUILD, "");
    }

    private static String lastVersionToken(final Context context ) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return createVersionToken(preferences.getString(PREFS_VERSION, ""),
                preferences.getString(PREFS_BUILD, ""));
    }

    /**
     * True when the installed versionName-versionCode differs from the stored token. Before any
     * save the stored token is a lone hyphen, so this reports an upgrade, and a failed package
     * lookup also counts as one. Calling saveCurrentVersion before this check makes it return
     * false for the new version.
     */
    static boolean isUpgrade(final Context context) {
        final boolean ret;
        try {
            final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            final String astVersionToken = lastVersionToken(context );
            ret = !( createVersionToken(pi.versionName, Integer.toString(pi.versionCode))
                    .equals(astVersionToken));
        } catch (final PackageManager.NameNotFoundException e) {
            return true;
        }
        return ret;
    }

    static void saveCurrentVersion(final Context context) {
        try {
            final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following isUpgrade already sees the new values.
            preferences.edit()
                    .putString(PREFS_VERSION, pi.versionName)
                    .putString(PREFS_BUILD, Integer.toString(pi.versionCode))
                    .apply();
        } catch (final PackageManager.NameNotFoundException e) {
            LogInstrumentation.e(Analytics.TAG, "Package not found");
        }
    }

    /**
     * Depends on the user id, not the version keys: it stays true until getUserId has stored an
     * id.
     */
    static boolean isFirstRun(final Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(PREFS_USER_ID, null) == null;
    }

    static String getUserId(final Context context) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String userId = preferences.getString(PREFS_USER_ID, null);
        if (userId != null) {
            return userId;
        }
        // A UUID is generated only when none is stored, so later calls return the same id until
        // the preferences are cleared.
        final UUID uuid = UUID.randomUUID();
        preferences.edit()
                .putString(PREFS_USER_ID, uuid.toString())
                .apply();
        return uuid.toString();
    }

    static String toISO8601String( final Date date ) {
        return DateUtils.format( date );
    }

    /**
     * The cast is unchecked: asking for the wrong type fails with ClassCastException where the
     * result is assigned.
     */
    static <T> T getSystemService(final Context context, final String service) {
        //noinspection unchecked
        return (T) context.getSystemService(service);
    }

    /**
     * Picks the SDK label by trying to load a plugin class by name; if that class cannot be found,
     * the native label is returned.
     */
    static String sdkName() {
        try {
            Class.forName("unity.bose.com.wearableplugin.WearablePlugin");
            return "unity";
        } catch (final ClassNotFoundException e) {
            return "native";
        }
    }

    static String maskString( final String text,
                              final int startMaskAtIndex,
                              final int endMaskAtIndex,
                              final char maskChar ) {
        // Indices are clamped to the text, and the mask covers start inclusive to end exclusive.
        // ABCDEFG with 2 and 5 gives ABXXXFG, and with 2 and 40 the end clamps to 7, giving
        // ABXXXXX. A start at or past the clamped end returns the text unchanged.
        if (text == null || text.equals("")) {
            return "";
        }
        int myStartMaskAtIndex = startMaskAtIndex;
        int myEndMaskAtIndex = endMaskAtIndex;

        if (myStartMaskAtIndex < 0) {
            myStartMaskAtIndex = 0;
        }
        if (myEndMaskAtIndex > text.length()) {
            myEndMaskAtIndex = text.length();
        }
        if (myStartMaskAtIndex > myEndMaskAtIndex) {
            return text;
        }

        final int maskLength = myEndMaskAtIndex - myStartMaskAtIndex;
        if (maskLength <= 0) {
            return text;
        }

        final StringBuilder sb = new StringBuilder(maskLength);
        for (int i = 0; i < maskLength; i++) {
            sb.append(maskChar);
        }
        return text.substring(0, myStartMaskAtIndex) +
                sb.toString() + text.substring(myStartMaskAtIndex + maskLength);
    }

}
