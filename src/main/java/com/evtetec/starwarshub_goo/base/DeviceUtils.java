/*
 * Device checks built on platform APIs. isTabletDevice classifies the screen from its configured
 * size bucket and display density, and failVirtualReality checks the build's manufacturer and
 * model against a fixed deny list. Both methods are stateless, log their decision through the
 * instrumentation logger and recompute everything on each call.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DeviceUtils {

    //Tablet Device
    public static boolean isTabletDevice(Context context) {
        boolean isTabletDevice;

        // Each flag masks screenLayout with SCREENLAYOUT_SIZE_MASK and compares the result to one
        // size constant; the masked value holds exactly one size, so at most one flag is true.
        boolean device_large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_LARGE);

        boolean device_xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE);

        boolean device_normal = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_NORMAL);

        boolean device_undefined = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                Configuration.SCREENLAYOUT_SIZE_UNDEFINED);

        // These branches only log. The final else covers every other masked value, including small
        // screens, and does not affect the result.
        if (device_large) {
            LogInstrumentation.d("Devicehelper", "Device is Large");
        } else if (device_xlarge) {
            LogInstrumentation.d("Devicehelper", "Device is X-Large");
        } else if (device_undefined) {
            LogInstrumentation.d("Devicehelper", "Device is undefined");
        } else if (device_normal) {
            LogInstrumentation.d("Devicehelper", "Device is normal");
        } else {
            LogInstrumentation.d("Devicehelper", "device is small");
        }

        // A large or x-large screen counts as a tablet only if its density is one of the listed
        // buckets. DENSITY_DEFAULT and DENSITY_MEDIUM are both 160, so the list covers 160, 213,
        // 240 and 320 dpi. For example, an x-large screen at 320 dpi returns true, while one at
        // 280 or 480 dpi returns false.
        if (device_large || device_xlarge) {
            DisplayMetrics tablet_metrics = context.getResources().getDisplayMetrics();

            if (tablet_metrics.densityDpi == DisplayMetrics.DENSITY_DEFAULT
                    || tablet_metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
                    || tablet_metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM
                    || tablet_metrics.densityDpi == DisplayMetrics.DENSITY_TV
                    || tablet_metrics.densityDpi == DisplayMetrics.DENSITY_XHIGH) {
                isTabletDevice = true;
                LogInstrumentation.d("DeviceHelper", "IsTabletDevice-True");
            } else {
                isTabletDevice = false;
                LogInstrumentation.d("DeviceHelper", "IsTabletDevice-False");
            }
        } else {
            isTabletDevice = false;
            LogInstrumentation.d("DeviceHelper", "IsTabletDevice-False");
        }
        return isTabletDevice;
    }


    // Virtual Reality
    public static boolean failVirtualReality() {


        // Builds the lookup key as upper-cased manufacturer, an underscore, then upper-cased
        // model; for example, manufacturer samsung with model gt-i9300 gives SAMSUNG_GT-I9300.
        String manufacturer = Build.MANUFACTURER.toUpperCase();
        String model = Build.MODEL.toUpperCase();
        String resourcekey = manufacturer + "_" + model;

        // Entries must be written in that same upper-case form, because contains needs an exact
        // match. HTC_HTC_M4 and HTC_M4 are separate keys and cover different model strings. The
        // list is rebuilt on every call, and a device whose key is absent passes.
        List<String> failList = new ArrayList<String>();
        failList.add("HTC_HTC_M4");
        failList.add("HTC_M4");
        failList.add("MICROMAX_A250");
        failList.add("MICROMAX_S9311");
        failList.add("SAMSUNG_SPH-D710");
        failList.add("SAMSUNG_GT-I9250");
        failList.add("SAMSUNG_GT-I9300");
        failList.add("SAMSUNG_GT-I9220");
        failList.add("SAMSUNG_GT-I9228");
        failList.add("SAMSUNG_GT-N7000");
        failList.add("SAMSUNG_SC-05D");
        failList.add("SAMSUNG_SCH-I889");
        failList.add("SAMSUNG_SGH-I717");
        failList.add("SAMSUNG_SGH-I717D");
        failList.add("SAMSUNG_SGH-I717M");
        failList.add("SAMSUNG_SGH-I717R");
        failList.add("SAMSUNG_SHV-E160K");
        failList.add("SAMSUNG_SHV-E160L");
        failList.add("SAMSUNG_SHV-E160S");
        failList.add("SAMSUNG_TOROPLUS");
        failList.add("SAMSUNG_TORO");
        failList.add("SAMSUNG_MAGURO");
        failList.add("SYMPHONY_BLU_STUDIO_ONE_PLUS");
        failList.add("SYMPHONY_A0001");
        failList.add("SYMPHONY_ONEPLUS");

        //check for failed list
        if (failList.contains(resourcekey)) {
            LogInstrumentation.d("DeviceUtils", "failed virtual reality device!");
            return true;
        }

        LogInstrumentation.d("DeviceUtils", "passed virtual reality device.");
        return false;
    }

}
