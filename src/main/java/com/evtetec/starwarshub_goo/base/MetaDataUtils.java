/*
 * Reads the app's manifest meta-data once into a static Bundle, and getString looks values up
 * there. setup must run before lookups; until then, and when the manifest has no meta-data, every
 * lookup returns the default text.
 */
package com.evtetec.starwarshub_goo.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaDataUtils {

   /**
    * Shared by all instances and set only by setup.
    */
   private static Bundle bundle;

   public static void setup(Context context) {
      String packageName = context.getPackageName();
      try {
         bundle = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
      } catch (PackageManager.NameNotFoundException e) {
         // A missing package name is treated as a fatal configuration error and raises an Error
         // rather than an Exception.
         throw new Error("Improperly configured: getPageUrl unable to find application activity info (" + packageName +")");
      }
   }

   /**
    * Missing keys give an empty string.
    */
   public String getString(String key) {
      return getString(key, "");
   }

   public String getString(String key, String defaultText) {
      // Before setup(), or with no manifest meta-data, this returns the default.
      if (bundle == null) return defaultText;
      return bundle.getString(key, defaultText);
   }
}
