/*
 * Collects app, device, locale, OS, screen, time zone and user-agent details and writes them as
 * the fields of a payload's "context" object. App package data and screen metrics are read once,
 * in the constructor. Locale, time zone and user agent are read each time writeTo runs. The caller
 * must open the context object before calling writeTo, which writes the fields and then closes
 * that object.
 */
package com.tellalin.wearable.analytics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.JsonWriter;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

class MessageContext implements AnalyticsEvent {

    /**
     * Screen values are captured once, so later display changes such as rotation are not reflected
     * in what writeTo reports.
     */
    private final float mScreenHeight;
    private final float mScreenWidth;
    private final float mScreenDensity;
    // app
    private int mVersionCode;
    private String mVersionName;
    private String mAppName;
    private String mNamespace;

    MessageContext( final Context context ) {
        try {
            final PackageManager pm = context.getPackageManager();
            final PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            mVersionCode = pi.versionCode;
            mVersionName = pi.versionName;
            mAppName = pi.applicationInfo.loadLabel(pm).toString();
            mNamespace = pi.packageName;
        } catch (final PackageManager.NameNotFoundException e) {
            // No info to populate
            mVersionCode = 0;
            // When the package lookup fails, these fallbacks give build 0 and empty strings, so
            // writeApp still has values to write.
            mVersionName = "";
            mAppName = "";
            mNamespace = "";
        }

        final WindowManager windowManager =
                Utils.getSystemService(context, Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        mScreenDensity = displayMetrics.density;
        mScreenHeight = displayMetrics.heightPixels;
        mScreenWidth = displayMetrics.widthPixels;
    }

    @Override
    public final void writeTo(final JsonWriter writer) throws IOException {
        writer.name( "app" );
        writeApp(writer);
        writer.name( "device" );
        writeDevice(writer);
        // Joins language and country with a hyphen: en and US give en-US, and an empty country
        // gives en-.
        writer.name( "locale" ).value( Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        writer.name( "os" );
        writeOs(writer);
        writer.name( "screen");
        writeScreen(writer);
        writer.name( "timezone" ).value( TimeZone.getDefault().getID() );
        writer.name( "userAgent" ).value( System.getProperty( "http.agent" ));
        writer.endObject();
    }

    private void writeApp( final JsonWriter writer ) throws IOException {
        writer.beginObject();
        writer.name( "build" ).value( mVersionCode );
        writer.name( "version" ).value( mVersionName );
        writer.name( "name" ).value( mAppName );
        writer.name( "namespace" ).value( mNamespace );
        writer.endObject();
    }

    private void writeDevice( final JsonWriter writer ) throws IOException {
        writer.beginObject();
        writer.name( "manufacturer" ).value( Build.MANUFACTURER);
        writer.name( "model" ).value( Build.MODEL );
        writer.name( "type" ).value( "android" );
        writer.endObject();
    }

    /**
     * Density is the display scale factor from DisplayMetrics; height and width are in pixels.
     */
    private void writeScreen( final JsonWriter writer ) throws IOException {
        writer.beginObject();
        writer.name( "density" ).value( mScreenDensity );
        writer.name( "height" ).value( mScreenHeight );
        writer.name( "width" ).value( mScreenWidth );
        writer.endObject();
    }

    private void writeOs( final JsonWriter writer ) throws IOException {
        String version = "";
        // A null release falls back to an empty string, so the version field is written as a
        // string.
        if( Build.VERSION.RELEASE != null ) {
            version = Build.VERSION.RELEASE;
        }
        writer.beginObject();
        writer.name( "name").value( "Android" );
        writer.name( "version" ).value( version );
        writer.endObject();
    }

}
