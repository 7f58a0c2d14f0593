/*
 * Keeps the app's weather in step with the device position. It connects a Google Play services
 * client, receives fused location updates, and downloads weather for the rounded coordinates. When
 * location cannot be used (permission needed, not approved, or age gated), it fetches weather for
 * a fixed city key instead. Progress is kept in one State value. Each change is sent as a local
 * broadcast, and so are weather and location updates. Fetches run through QueueService off the
 * caller's thread, and broadcasts go through its main-thread dispatch. Callers drive it with
 * onCreate, onResume and onPause; the client callbacks carry it from connecting through finding
 * location to having weather.
 */
package com.evtetec.starwarshub_goo.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.WeatherActivty;
import com.evtetec.starwarshub_goo.di.AppContext;
import com.evtetec.starwarshub_goo.dialogs.StarWarsDialog;
import com.evtetec.starwarshub_goo.dialogs.StarWarsNetworkDialog;
import com.evtetec.starwarshub_goo.feeds.WeatherDataService;
import com.evtetec.starwarshub_goo.model.WeatherFeedModel;
import com.evtetec.starwarshub_goo.model.WeatherSearchHistory;
import com.evtetec.starwarshub_goo.model.WeatherValue;
import com.evtetec.starwarshub_goo.model.WeatherValues;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
                             LocationListener {

   public static final String DEFAULT_LATITUDE = "34.160932";
   public static final String DEFAULT_LONGITUDE = "-118.286348";

   /**
    * City key in "country,state,city" form, passed to updateWeather whenever the current location
    * cannot be used.
    */
   public static final String KEY_SAN_FRANCISCO = "US,CA,San Francisco";

   public static final boolean LOCATION_REQUIRES_EXPLICIT_APPROVAL = true;

   /**
    * The usual forward path is NOT_CONNECTED, CONNECTING (connect), FINDING_LOCATION
    * (startListening once connected), UPDATING_WEATHER (downloadWeather), then HAS_WEATHER
    * (raiseWeatherChanged). ERROR is set when both providers are off or the client connection
    * fails.
    */
   public enum State {
      NOT_CONNECTED,
      ERROR,
      CONNECTING,
      FINDING_LOCATION,
      UPDATING_WEATHER,
      HAS_WEATHER,
   }
   private State state = State.NOT_CONNECTED;

   public static final String ME = "LocationManager";
   private GoogleApiClient googleApiClient;
   /**
    * Set true only in onConnected and false on suspension; startListening uses it to choose
    * between connecting and requesting updates.
    */
   private boolean connected;
   /**
    * Last accepted fix, read by downloadWeather when its queued task runs; replaced only by a move
    * of at least 1000 metres.
    */
   private Location location;
   /**
    * Tracks whether updates were requested, so stopListening removes them only once and
    * updateCurrentLocationWeather does not request them twice.
    */
   private boolean listeningForLocation;

   private Context context;
   private ScaleLayout scaleLayout;
   private WeatherDataService weatherDataService;
   private QueueService queueService;
   private UserManager userManager;
   private PermissionManager permissionManager;

   /**
    * Rounds half up to scale decimals. For example, 34.160932 at scale 2 gives m = 100; 3416.0932
    * rounds to 3416, and 3416 / 100 = 34.16.
    */
   private static double roundDecimal(double d, int scale) {
      double m = (int) Math.pow(10.0d, scale);
      return Math.round(d*m)/m;
   }

   /**
    * Only stores its dependencies; nothing connects until onCreate or onResume runs.
    */
   @Inject
   LocationManager(@AppContext Context context, ScaleLayout scaleLayout, WeatherDataService weatherDataService,
                   QueueService queueService, UserManager userManager, PermissionManager permissionManager) {
      super();
      this.context = context;
      this.scaleLayout = scaleLayout;
      this.weatherDataService = weatherDataService;
      this.queueService = queueService;
      this.userManager = userManager;
      this.permissionManager = permissionManager;
   }

   public State getState() {
      return state;
   }

   /**
    * Broadcasts the state action on every call, even when the state is unchanged, so receivers
    * should re-read getState().
    */
   private void setState(State state) {
      LogInstrumentation.d(ME, "setState " + state);
      this.state = state;
      broadcast("com.evtetec.starwars_goo.ACTION_WEATHER_STATE");
   }

   /**
    * The broadcast is posted through dispatchInMain, so callers on worker threads, such as the
    * fetch tasks, can use it.
    */
   private void broadcast(final String action) {
      queueService.dispatchInMain(() -> {
         LogInstrumentation.d(ME, "broadcast " + action);
         LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
      });
   }

   /**
    * Connects only when no client exists. If connect() stops early because both providers are off,
    * the field stays null and a later call tries again.
    */
   public void initializeApiClient() {
      if (googleApiClient == null) {
         connect();
      }
   }

   /**
    * If a stored last location exists, weather for it is fetched at once rather than waiting for
    * the first fix. Without approval, the fixed city is used.
    */
   public void onCreate() {
      LogInstrumentation.d(ME, "LocationManager onCreate");

      if(isLocationServicesApproved()) {
         LogInstrumentation.d(ME, "LocationManager onCreate isLocationServicesApproved is true");
         initializeApiClient();
         final Location lastLocation = getLastLocation();
         if (lastLocation != null) {
            LogInstrumentation.d(ME, "onCreate download weather for last location");
            location = lastLocation;
            downloadWeather(0);
         }
      } else {
         updateWeather(KEY_SAN_FRANCISCO);
      }
   }
   /**
    * Falls back to the fixed city before any approval check when fine location permission is still
    * needed.
    */
   public void onCreate(Context context) {
      if(permissionManager.needsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
         updateWeather(KEY_SAN_FRANCISCO);
      } else {
         onCreate();
      }
   }

   public WeatherFeedModel getMostRecent() {
      return userManager.getWeatherMostRecent();
   }

   public WeatherSearchHistory getSearchHistory() {
      return userManager.getWeatherSearchHistory();
   }

   public Location getLastLocation() {
      return userManager.getLastLocation();
   }

   /**
    * Chooses metric or imperial from the user's Celsius preference.
    */
   public WeatherValue getWeatherValue(WeatherValues weatherValues) {
      return userManager.getCelsiusPreference() ? weatherValues.metric : weatherValues.imperial;
   }
   /**
    * For example, a value of 21 with unit "c" gives "21 C".
    */
   public String getWeatherValueText(WeatherValues weatherValues) {
      WeatherValue weatherValue = getWeatherValue(weatherValues);
      return weatherValue.value + " " + weatherValue.unit.toUpperCase();
   }

   public void onResume() {
      LogInstrumentation.d(ME, "onResume " + state);
      // Either no client was ever started or a connection is pending; in the pending case
      // onConnected starts listening.
      if (state == State.NOT_CONNECTED || state == State.CONNECTING) return;

      if (permissionManager.needsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
         updateWeather(KEY_SAN_FRANCISCO);
         return;
      }

      if(isLocationServicesApproved()) {
         if (googleApiClient == null) {
            initializeApiClient();
         } else {
            // A client exists, so this either reconnects (when not connected) or re-requests
            // updates that onPause removed.
            startListening();
         }
      } else {
         updateWeather(KEY_SAN_FRANCISCO);
      }
   }

   /**
    * Removes updates but keeps the client, so onResume can request them again without a new
    * connection.
    */
   public void onPause() {
      LogInstrumentation.d(ME, "onPause");
      stopListening();
   }

   public void updateCurrentLocationWeather() {
      // With no stored fix, this only starts listening; onLocationChanged triggers the download
      // when a fix arrives.
      if (!listeningForLocation) startListening();
      if (location == null) return;

      downloadWeather(0);
   }

   /**
    * A null model keeps the previous most-recent weather, but the state still becomes HAS_WEATHER
    * and the update action is still broadcast.
    */
   private void raiseWeatherChanged(WeatherFeedModel model) {
      LogInstrumentation.d(ME, "raiseWeatherChanged");
      if (model != null) userManager.setWeatherMostRecent(model);
      setState(State.HAS_WEATHER);
      broadcast("com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE");
   }

   /**
    * The fetch runs on the async queue; its result flows through raiseWeatherChanged.
    */
   public void updateWeather(final String city) {
      queueService.dispatchAsync(() -> {
         LogInstrumentation.d(ME, "updateWeather for " + city);
         raiseWeatherChanged(weatherDataService.getWeatherForCity(city));
      });
   }

   public void UpdateWeatherForZipCode(final String country, final String zipCode) {
      queueService.dispatchAsync(() -> {
         LogInstrumentation.d(ME, "updateWeather for country " + country + " zip " + zipCode);
         raiseWeatherChanged(weatherDataService.getWeatherForZipCode(country, zipCode));
      });
   }

   /**
    * With no connection, this either waits for the pending one or builds a new client. Once
    * connected, it requests updates and sets FINDING_LOCATION.
    */
   private void startListening() {
      LogInstrumentation.d(ME, "startListening " + state + "(" + connected + ")");
      // A connection is already pending; onConnected calls back here.
      if (!connected && state == State.CONNECTING) return;

      if (!connected) {
         connect();
      } else {
         LogInstrumentation.d(ME, "begin finding location");
         setState(State.FINDING_LOCATION);
         LocationRequest request = new LocationRequest();
         // The interval is in milliseconds, so updates are asked for about once a minute at
         // balanced power accuracy.
         request.setInterval(60000L);
         request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
         LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, this);
         listeningForLocation = true;
      }
   }

   private void stopListening() {
      LogInstrumentation.d(ME, "stopListening " + listeningForLocation);
      if (listeningForLocation) {
         // Updates are removed only while connected. The flag is cleared either way, so the next
         // startListening requests them again.
         if (connected) LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
         listeningForLocation = false;
      }
   }

   /**
    * If both provider checks fail, the state becomes ERROR and no client is built. Otherwise a new
    * client with this object as callback and failure listener is set to CONNECTING and connect()
    * is started; its result arrives in onConnected or onConnectionFailed.
    */
   private void connect() {
      LogInstrumentation.d(ME, "connect");

      if(!isLocationNetworkEnabled() && !isLocationGPSEnabled()) {
         LogInstrumentation.d(ME, "location services disabled");
         setState(State.ERROR);
         return;
      }

      googleApiClient = new GoogleApiClient.Builder(context)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build();
      setState(State.CONNECTING);
      googleApiClient.connect();
   }

   /**
    * Age gating overrides everything else. Devices without runtime permissions use the stored
    * approval, where null counts as false; the others defer to passPermissionRequests.
    */
   public boolean isLocationServicesApproved() {
      // if user is behind age gate and UserManager.AGE_GATED_CAN_ACCESS_CURRENT_LOCATION is false, location is not approved
      if (userManager.getIsBehindAgeGate() && !UserManager.AGE_GATED_CAN_ACCESS_CURRENT_LOCATION) return false;

      // no runtime permission check needed: use the stored approval
      if (!permissionManager.needsAndroidMPermissionsCheck()) {
         Boolean result = userManager.getApprovedLocationServices();
         return (result != null && result);
      }

      // runtime permission check needed
      if (permissionManager.needsAndroidMPermissionsCheck()) {
         return permissionManager.passPermissionRequests(context, WeatherActivty.class);
      }

      return true;
   }

   /**
    * Checks run in order: age gate, then providers, then approval. The provider and approval
    * checks can show dialogs. Only when all pass does it start the client and return true.
    */
   public boolean isFineLocationApproved(Context context) {
      if(userManager.getIsBehindAgeGate()) return false;
      LogInstrumentation.d(ME, "user passed age gate");
      if (!isLocationNetworkEnabled(context) && !isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) return false;
      LogInstrumentation.d(ME, "network enabled");
      if(!isLocationServicesApproved(context)) return false;
      LogInstrumentation.d(ME, "location services approved");
      initializeApiClient();
      return true;
   }

   public boolean isLocationNetworkEnabled(Context context) {
      LogInstrumentation.d(ME, "isLocationNetworkEnabled");

      // The system service comes from the injected context; the context parameter is used only to
      // host the disabled-services dialog.
      android.location.LocationManager systemLocationManager = (android.location.LocationManager) this.context.getSystemService(
            this.context.LOCATION_SERVICE);

      boolean isLocationNetworkEnabled = false;
      // Any exception from the provider query leaves the result false.
      try {
         isLocationNetworkEnabled = systemLocationManager.isProviderEnabled(android
                                                                                  .location.LocationManager.NETWORK_PROVIDER);
      } catch(Exception e) {
         LogInstrumentation.e(ME, e.toString());
      }

      if(!isLocationNetworkEnabled) {
         LogInstrumentation.d(ME, "network not enabled");
         notifyLocationServicesDisabled(context);
      }

      LogInstrumentation.d(ME, "isLocationNetworkEnabled " +  isLocationNetworkEnabled);
      return isLocationNetworkEnabled;
   }

   /**
    * Returns false instead of propagating an exception from the provider query.
    */
   private boolean isProviderEnabled(String provider) {
      android.location.LocationManager systemLocationManager = (android.location.LocationManager) this.context.getSystemService(
            Context.LOCATION_SERVICE);
      try {
         return systemLocationManager.isProviderEnabled(provider);
      } catch(Exception e) {
         LogInstrumentation.e(ME, e.toString());
         return false;
      }
   }

   /**
    * Same as the network check but for the GPS provider, including the dialog on failure.
    */
   public boolean isLocationGPSEnabled(Context context) {
      LogInstrumentation.d(ME, "isLocationNetworkEnabled");

      android.location.LocationManager systemLocationManager = (android.location.LocationManager)this.context.getSystemService(
            this.context.LOCATION_SERVICE);

      boolean isLocationgGPSEnabled = false;
      try {
         isLocationgGPSEnabled = systemLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
      } catch(Exception e) {
         LogInstrumentation.e(ME, e.toString());
      }

      if(!isLocationgGPSEnabled) {
         LogInstrumentation.d(ME, "gps not enabled");
         notifyLocationServicesDisabled(context);
      }

      LogInstrumentation.d(ME, "isLocationGpsEnabled " +  isLocationgGPSEnabled);
      return isLocationgGPSEnabled;
   }

   /**
    * Unlike the no-argument version, this asks the user with a dialog when the stored approval is
    * missing or false on devices without runtime permissions.
    */
   public boolean isLocationServicesApproved(Context context) {
      // no runtime permission check needed: ask the user if not yet approved
      if (!permissionManager.needsAndroidMPermissionsCheck()) {
         LogInstrumentation.d(ME, "isLocationServicesApproved doesn't need runtime permissions");

         Boolean result = userManager.getApprovedLocationServices();
         if(result == null || !result) {
            requestNonRuntimeLocationServices(context);
         }

         // Re-read after the request. The dialog buttons store the answer and rerun onCreate, so
         // the value can be stored after this method returns.
         result = userManager.getApprovedLocationServices();
         return (result != null && result);
      }

      // runtime permission check needed
      if (permissionManager.needsAndroidMPermissionsCheck()) {
         LogInstrumentation.d(ME, "isLocationServicesApproved needs runtime permissons");
         return permissionManager.passPermissionRequests(context, WeatherActivty.class);
      }

      LogInstrumentation.d(ME, "else return false");
      return false;
   }

   /**
    * Does not check the age gate and never prompts; it only reports the granted permission or the
    * stored approval, with null meaning false.
    */
   public boolean passedLocationPermission(Context context) {
      // runtime permission check: use the granted permission
      if (permissionManager.needsAndroidMPermissionsCheck()) {
         return permissionManager.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
      }

      // otherwise use the stored approval
      if(userManager.getApprovedLocationServices() != null) {
            return userManager.getApprovedLocationServices();
      } else return false;
   }

   /**
    * Both buttons store the user's answer and rerun onCreate(). With approval, that starts the
    * location flow; without it, onCreate falls back to the fixed city.
    */
   private void requestNonRuntimeLocationServices(Context context) {
      StarWarsDialog dialog = new StarWarsDialog(context, scaleLayout,
                                                 context.getString(R.string.permission_location_text),
                                                 context.getString(R.string.ok),
                                                 context.getString(R.string.cancel));

      dialog.setHeaderText(context.getString(R.string.useslocation_warning_header));

      View.OnClickListener buttonOk = view -> {
         dialog.dismiss();
         userManager.setApprovedLocationServices(true);
         onCreate();
      };

      View.OnClickListener buttonCancel = view -> {
         dialog.dismiss();
         userManager.setApprovedLocationServices(false);
         onCreate();
      };

      dialog.setOnClickListener(StarWarsDialog.ButtonType.LEFT, buttonOk);
      dialog.setOnClickListener(StarWarsDialog.ButtonType.RIGHT, buttonCancel);
      dialog.show();
      dialog.flashReveal();
   }

   /**
    * On devices that need runtime checks, this reports whether fine location permission is granted
    * rather than the network provider's state.
    */
   public boolean isLocationNetworkEnabled() {
      boolean result = false;
      if(!permissionManager.needsAndroidMPermissionsCheck()) {
         android.location.LocationManager systemLocationManager = (android.location.LocationManager) this.context
               .getSystemService(this.context.LOCATION_SERVICE);
         try {
            result = systemLocationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
         } catch(Exception e) {
            LogInstrumentation.d(ME, e.toString());
         }
      } else {
         result = permissionManager.isPermissionGranted(this.context, Manifest.permission.ACCESS_FINE_LOCATION);
      }

      return result;
   }

   /**
    * Like isLocationNetworkEnabled(), this uses the permission grant on runtime-permission devices
    * and the GPS provider state otherwise.
    */
   public boolean isLocationGPSEnabled() {
      LogInstrumentation.d(ME, "isLocationGPSEnabled");

      boolean result = false;

      if(!permissionManager.needsAndroidMPermissionsCheck()) {
         android.location.LocationManager systemLocationManager = (android.location.LocationManager) this.context
               .getSystemService(this.context.LOCATION_SERVICE);

         try {
            result = systemLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
         } catch(Exception e) {
            LogInstrumentation.d(ME, e.toString());
            return false;
         }
         LogInstrumentation.d(ME, "isLocationGPSEnabled " +  result);
      } else {
         result = permissionManager.isPermissionGranted(this.context, Manifest.permission.ACCESS_FINE_LOCATION);
      }

      return result;
   }

   /**
    * True whenever there is active network info; whether that network is connected is not checked.
    */
   public boolean isNetworkAvailable() {
      ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo != null;
   }

   /**
    * The state changes at once, but location is read only when the task runs, so a newer fix
    * stored during the delay is the one fetched.
    */
   private void downloadWeather(int delay) {
      setState(State.UPDATING_WEATHER);
      queueService.dispatchDelayedAsync(() -> {
         LogInstrumentation.d(ME, "downloadWeather");
         // With no fix, the task returns and the state stays UPDATING_WEATHER.
         if (location == null) return;
         // Coordinates are sent rounded to two decimals, for example 34.160932 and -118.286348
         // become 34.16 and -118.29.
         double latitude = roundDecimal(location.getLatitude(), 2);
         double longitude = roundDecimal(location.getLongitude(), 2);
         raiseWeatherChanged(weatherDataService.getWeatherForCity(latitude, longitude));
      }, delay);
   }

   private void notifyLocationServicesDisabled(Context context) {
      // Rechecks both providers through the no-argument methods, so the dialog appears only when
      // neither passes, not whenever the calling check failed.
      if (!isLocationGPSEnabled() && !isLocationNetworkEnabled()) {
         StarWarsNetworkDialog dialog = new StarWarsNetworkDialog(context, scaleLayout,
                                                                  context.getString(R.string.location_services_disabled_header),
                                                                  context.getString(R.string.location_services_disabled_body),
                                                                  context.getString(R.string.ok));
         dialog.setDismissOnClick();
         dialog.show();
      }
   }

   @Override
   public void onConnected(Bundle bundle) {
      // Each client callback returns early while fine location permission is still needed.
      if(permissionManager.needsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
         return;
      }

      LogInstrumentation.d(ME, "onConnected");
      // Setting this before startListening makes it take the request-updates branch.
      connected = true;
      startListening();
   }

   private void updateStickers() {
      // Sent only for the first fix that has no stored last location.
      broadcast("com.evtetec.starwars_goo.ACTION_LOCATION_UPDATE");
   }

   @Override
   public void onConnectionSuspended(int i) {
      if(permissionManager.needsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
         return;
      }

      LogInstrumentation.d(ME, "onConnectionSuspended " + i);
      // The client reconnects by itself; onConnected() then requests updates again.
      connected = false;
      stopListening();
      // Sets CONNECTING so that onResume and startListening wait rather than building another
      // client.
      setState(State.CONNECTING);
   }

   @Override
   public void onConnectionFailed(ConnectionResult connectionResult) {
      if(permissionManager.needsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
         return;
      }

      LogInstrumentation.d(ME, "onConnectionFailed " + connectionResult);
      // No retry happens here; a later initializeApiClient will not reconnect, because a client
      // now exists.
      setState(State.ERROR);
   }

   @Override
   public void onLocationChanged(Location location) {
      if(permissionManager.needsPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
         return;
      }

      LogInstrumentation.d(ME, "onLocationChanged " + roundDecimal(location.getLatitude(), 2) + ", " + roundDecimal(location.getLongitude(), 2));
      // distanceTo is in metres, so a move under 1000 m from the accepted fix is ignored.
      if (this.location != null) {
         if (this.location.distanceTo(location) < 1000) return;
      }

      // Read before the new fix is stored, so null here means this is the first fix ever saved.
      final Location lastLocation = getLastLocation();
      this.location = location;
      userManager.setLastLocation(location);

      // On the first fix, weather is fetched at once and the location action is broadcast. Later
      // moves are fetched after a delay of 2000 passed to the queue.
      if (lastLocation == null) {
         downloadWeather(0);
         updateStickers();
      } else {
         downloadWeather(2000);
      }
   }
}
