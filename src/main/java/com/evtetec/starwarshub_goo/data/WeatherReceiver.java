/*
 * Runs a one-off weather fetch and wakes a waiting thread when the update arrives. Callers must
 * set the public fields before run. run registers a local receiver for the weather-update action
 * and then either requests weather for a fixed location or starts the location manager, depending
 * on the permission check. onReceive interrupts the parent thread when the update action comes in.
 * destroy unregisters the receiver and works only after run has created it.
 */
package com.evtetec.starwarshub_goo.data;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evtetec.starwarshub_goo.application.BroadcastListener;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;

public class WeatherReceiver implements Runnable, BroadcastListener {

  public final static String ME = WeatherReceiver.class.getSimpleName();

  public LocationManager locationManager;
  public PermissionManager permissionManager;
  public Thread parent;
  public Context context;

  LocalBroadcastReceiver localBroadcastReceiver;

  public void run() {
    Log.d(ME, "running");
    boolean needsPermission = permissionManager.needsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);

    // Registering before the request means an update sent in response is already covered by the
    // filter.
    localBroadcastReceiver = new LocalBroadcastReceiver(context, this, "com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE");

    if (needsPermission) {
      locationManager.updateWeather("US,CA,San Francisco");
    } else{
      locationManager.onCreate();
    }
  }

  public void onReceive(String action, Bundle bundle) {
    Log.d(ME, "weather update has been received, notifying parent");
    if ("com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE".equals(action)) {
      // The interrupt is the signal to the parent; it must be waiting in a call such as sleep or
      // join to notice it.
      parent.interrupt();
    }
  }

  public void destroy() {
    localBroadcastReceiver.unregister();
  }
}
