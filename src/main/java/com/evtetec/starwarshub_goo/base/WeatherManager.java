/*
 * Fetches weather either for the device's coarse location or, when location use is not approved or
 * permitted, for a fixed San Francisco key. When location is allowed, connect() builds a
 * GoogleApiClient whose callbacks come back to this object; onConnected starts fused location
 * updates, and each move of at least 1 km leads to a download for rounded coordinates. Network
 * fetches run through QueueService off the caller's thread. Results are stored in UserManager and
 * announced through state changes and local broadcasts on the main thread. onCreate, then
 * onResume/onPause, drive the listening, and the state, connected, listening and location fields
 * are shared between these callbacks and the async tasks.
 */
package com.evtetec.starwarshub_goo.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.evtetec.starwarshub_goo.activities.WeatherActivty;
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
import com.google.inject.Inject;

import javax.inject.Singleton;

@Singleton
public class WeatherManager implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener {

    public static final String ME = "WeatherManager";

    public static final boolean LOCATION_REQUIRES_EXPLICIT_APPROVAL = true;

    public static final String KEY_SAN_FRANCISCO = "US,CA," + "San Francisco";

    /**
     * The state starts as NOT_CONNECTED. onResume does nothing while it is NOT_CONNECTED or
     * CONNECTING.
     */
    private State state = State.NOT_CONNECTED;
    /**
     * This flag is true only between requestLocationUpdates and the next stopListening call. It
     * also keeps updateCurrentLocationWeather from requesting updates twice.
     */
    private boolean listeningForLocation;

    @Inject private Context context;
    @Inject private QueueService queueService;
    @Inject private WeatherDataService weatherDataService;
    @Inject UserManager userManager;
    @Inject PermissionManager permissionManager;

    private GoogleApiClient googleApiClient;
    /**
     * connected is set true in onConnected and false in onConnectionSuspended. startListening uses
     * it to choose between connecting and requesting updates.
     */
    private boolean connected;

    /**
     * location holds the last position that triggered a download. The async download task reads
     * this field only when it runs.
     */
    private Location location;

    public Location getLastLocation()
    {
        return userManager.getLastLocation();
    }

    public enum State
    {
        NOT_CONNECTED,
        ERROR,
        CONNECTING,
        FINDING_LOCATION,
        UPDATING_WEATHER,
        HAS_WEATHER,

    }

    public State getState()
    {
        return state;
    }

    /**
     * Every change is broadcast as ACTION_WEATHER_STATE, so receivers can re-read getState().
     */
    private void setState( State state )
    {
        Log.d( ME, "setState " + state );
        this.state = state;
        broadcast( "com.evtetec.starwars_goo.ACTION_WEATHER_STATE" );
    }

    /**
     * The intent goes out on the main thread, whether or not coarse location permission is held.
     */
    private void broadcast(final String action )
    {
        queueService.dispatchInMain(new Runnable() {
            @Override
            public void run() {
                Log.d(ME, "broadcast " + action);
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
            }
        });
    }

    /**
     * A client is built only when none exists. If location services are disabled, connect() leaves
     * the field null, so a later call tries again.
     */
    public void initializeApiClient(){
        if(googleApiClient == null){
            connect();
        }
    }

    public void onCreate()
    {
        if(isLocationServicesApproved()) {
            initializeApiClient();

            // A saved location lets weather download at once, without waiting for a connection or
            // a fresh fix.
            Location lastLocation = getLastLocation();
            if( lastLocation != null )
            {
                Log.d( ME, "onCreate download weather for last location" );
                location = lastLocation;
                downloadWeather( 0 );
            }
        }
        else{
            updateWeather(KEY_SAN_FRANCISCO);
        }
    }

    public void onCreate( Context context )
    {

        // If runtime permission is required but not granted, the approval and connection logic in
        // onCreate() is skipped entirely.
        boolean needsAndNotHavePermission = permissionManager.needsAndDoesNotHavePermission( context, Manifest.permission.ACCESS_COARSE_LOCATION );
        if( needsAndNotHavePermission ) {
            updateWeather( KEY_SAN_FRANCISCO ); //default users that haven't allowed location services
        } else {
            onCreate();
        }
    }

    public WeatherFeedModel getMostRecent()
    {
        return userManager.getWeatherMostRecent();
    }

    public WeatherSearchHistory getSearchHistory() { return userManager.getWeatherSearchHistory(); }


    public WeatherValue getWeatherValue(WeatherValues weatherValues){
        // The Celsius preference selects the metric value; otherwise the imperial value is used.
        return userManager.getCelsiusPreference() ? weatherValues.metric : weatherValues.imperial;
    }

    public String getWeatherValueText( WeatherValues weatherValues ){
        WeatherValue weatherValue = getWeatherValue(weatherValues);
        // For example, a value of 21 with unit "c" gives "21 C".
        return weatherValue.value + " " + weatherValue.unit.toUpperCase();
    }

    private static double roundDecimal( double value, int places ) {

        // With two places the shift is 100. So 37.7749 becomes round(3777.49) = 3777, then 37.77.
        int decimalShift = (int) Math.pow( 10, places );
        return (double) Math.round( value * decimalShift ) / decimalShift;
    }

    public void onResume()
    {
        Log.d( ME, "onResume " + state );

        // Before the first connection, and while connecting, onConnected will start listening, so
        // resuming has nothing to do.
        if( state != State.NOT_CONNECTED && state != State.CONNECTING )
        {
            boolean needsAndNotHavePermission = permissionManager.needsAndDoesNotHavePermission( context, Manifest.permission.ACCESS_COARSE_LOCATION );
            if( needsAndNotHavePermission ) {

                updateWeather( KEY_SAN_FRANCISCO ); //default users that haven't allowed location services
            } else {
                if(isLocationServicesApproved()) {
                    // With no client, initializeApiClient reaches startListening through
                    // onConnected. An existing client can start listening directly.
                    if (googleApiClient == null) {
                        initializeApiClient();
                    } else {
                        startListening();
                    }
                }
                else{
                    updateWeather(KEY_SAN_FRANCISCO);
                }
            }
        }
    }

    public void onPause()
    {
        Log.d( ME, "onPause" );
        // Only location updates stop here; the client connection is left as it is.
        stopListening();
    }


    public void updateCurrentLocationWeather()
    {
        if( !listeningForLocation )
        {
            startListening();
        }

        // The weather is refreshed immediately for the last known position, if there is one.
        if( location != null )
        {
            downloadWeather( 0 );
        }
    }

    public void updateWeather( final String cityKey )
    {
        queueService.dispatchAsync( new Runnable()
        {
            @Override
            public void run()
            {
                Log.d( ME, "updateWeather for " + cityKey );

                // The city lookup runs inside the async task and its result goes through
                // raiseWeatherChanged. UpdateWeatherForZipCode follows the same path.
                WeatherFeedModel weather = weatherDataService.getWeatherForCity( cityKey );
                raiseWeatherChanged( weather );
            }
        } );
    }

    public void UpdateWeatherForZipCode( final String countryCode, final String zipCode )
    {
        queueService.dispatchAsync( new Runnable()
        {
            @Override
            public void run()
            {
                Log.d( ME, "updateWeather for country " + countryCode + " zip " + zipCode);

                WeatherFeedModel weather = weatherDataService.getWeatherForZipCode( countryCode, zipCode );
                raiseWeatherChanged( weather );
            }
        } );
    }

    private void raiseWeatherChanged( WeatherFeedModel weather )
    {
        Log.d( ME, "raiseWeatherChanged" );

        // A null result leaves the stored most-recent weather unchanged. The state still becomes
        // HAS_WEATHER and the update is still broadcast.
        if( weather != null )
        {
            userManager.setWeatherMostRecent(weather);
        }

        setState( State.HAS_WEATHER );

        // This is dispatched after the state broadcast that setState queued.
        broadcast("com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE");
    }

    private void startListening()
    {
        Log.d( ME, "startListening " + state + "(" + connected + ")" );

        // Trace of the branches: not connected with state CONNECTING does nothing, because a
        // connection is already in progress; not connected in any other state calls connect();
        // connected requests updates.
        if( connected || state != State.CONNECTING )
        {
            if( !connected )
            {
                connect();
            } else {
                Log.d( ME, "begin finding location" );
                setState( State.FINDING_LOCATION );

                LocationRequest locationRequest = new LocationRequest();
                // The interval is 60,000 ms, which is one minute between updates.
                locationRequest.setInterval( 60 * 1000 );
                locationRequest.setPriority( LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY );

                LocationServices.FusedLocationApi.requestLocationUpdates( googleApiClient, locationRequest, this );
                listeningForLocation = true;
            }
        }
    }


    private void stopListening()
    {
        Log.d( ME, "stopListening " + listeningForLocation );
        if( listeningForLocation )
        {
            // Updates are removed only while connected, but the flag is cleared either way.
            if( connected ) LocationServices.FusedLocationApi.removeLocationUpdates( googleApiClient, this );
            listeningForLocation = false;
        }
    }

    private void connect()
    {
        Log.d( ME, "connect" );

        boolean enabled = isLocationServicesEnabled();
        // When location is disabled no client is built and the state becomes ERROR.
        if(!enabled){
            Log.d( ME, "location services disabled" );
            setState( State.ERROR );
        }
        else {
            // The client reports back to this object through onConnected, onConnectionSuspended
            // and onConnectionFailed.
            googleApiClient = new GoogleApiClient.Builder( context )
                    .addConnectionCallbacks( this )
                    .addOnConnectionFailedListener( this )
                    .addApi( LocationServices.API )
                    .build();
            setState( State.CONNECTING );

            googleApiClient.connect();
        }
    }

    public Boolean isLocationServicesApproved(){
        Boolean approved = false;
        // The age gate is checked first and can refuse approval on its own.
        if(userManager.getIsBehindAgeGate() && !UserManager.AGE_GATED_CAN_ACCESS_CURRENT_LOCATION){
            approved = false;
        }
        else if(!permissionManager.needsRuntimePermissionsCheck()) {
            // Without runtime permission checks, approval comes from the user's stored choice. A
            // null value counts as not approved.
            Boolean approvedLocationServices = userManager.getApprovedLocationServices();
            approved = approvedLocationServices != null && approvedLocationServices;
        }
        else {
            // In this branch a runtime check is needed, so the result comes from
            // passPermissionCheck with the weather activity class.
            approved = permissionManager.needsRuntimePermissionsCheck() ?
                    permissionManager.passPermissionCheck(context, WeatherActivty.class) :
                    true;
        }

        return approved;
    }

    public boolean isLocationServicesEnabled() {

        boolean networkEnabled = false;

        // Without runtime checks, "enabled" means the network location provider is on, and any
        // exception counts as disabled. With runtime checks, it means coarse location permission
        // is held.
        if(!permissionManager.needsRuntimePermissionsCheck()){
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            try
            {
                networkEnabled = locationManager.isProviderEnabled( LocationManager.NETWORK_PROVIDER );
            }
            catch( Exception e )
            {
                Log.d( ME, e.toString() );
            }
        }
        else {
            networkEnabled = permissionManager.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        return networkEnabled;
    }



    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // This only checks that an active network entry exists.
        return activeNetwork != null;
    }

    @Override
    public void onConnected( Bundle bundle )
    {
        boolean needsAndNotHavePermission = permissionManager.needsAndDoesNotHavePermission( context, Manifest.permission.ACCESS_COARSE_LOCATION );

        // Events are ignored while permission is needed but missing, so connected stays false.
        if( !needsAndNotHavePermission)
        {
            Log.d( ME, "onConnected" );
            connected = true;
            startListening();
        }
    }

    private void downloadWeather( int delayTime )
    {
        // The state changes immediately, before the possibly delayed task runs.
        setState( State.UPDATING_WEATHER );
        queueService.dispatchDelayedAsync( new Runnable()
        {
            @Override
            public void run()
            {
                Log.d( ME, "downloadWeather" );

                // The field is read when the task runs, so a delayed download uses the newest
                // stored location.
                if( location != null )
                {
                    double latitude = roundDecimal( location.getLatitude(), 2 );
                    double longitude = roundDecimal( location.getLongitude(), 2 );

                    WeatherFeedModel weather = weatherDataService.getWeatherForCity( latitude, longitude );
                    raiseWeatherChanged( weather );
                }
            }
        }, delayTime );
    }

    @Override
    public void onConnectionSuspended( int i )
    {
        // The client reconnects by itself and onConnected resumes listening.
        connected = false;
        setState( State.CONNECTING );
        // connected and the state are updated whatever the permission, but listening stops only
        // when permission is not lacking.
        boolean needsAndNotHavePermission = permissionManager.needsAndDoesNotHavePermission( context, Manifest.permission.ACCESS_COARSE_LOCATION );

        if( !needsAndNotHavePermission)
        {
            Log.d( ME, "onConnectionSuspended " + i );
            stopListening();
        }
    }

    @Override
    public void onConnectionFailed( ConnectionResult connectionResult )
    {
        boolean needsAndNotHavePermission = permissionManager.needsAndDoesNotHavePermission( context, Manifest.permission.ACCESS_COARSE_LOCATION );

        if( !needsAndNotHavePermission)
        {
            Log.d( ME, "onConnectionFailed " + connectionResult );
            // ERROR is set only when coarse location permission is not lacking.
            setState( State.ERROR );
        }


    }

    @Override
    public void onLocationChanged( Location newlocation )
    {
        boolean needsAndNotHavePermission = permissionManager.needsAndDoesNotHavePermission( context, Manifest.permission.ACCESS_COARSE_LOCATION );

        if( !needsAndNotHavePermission) {
            Log.d(ME, "onLocationChanged " + roundDecimal(newlocation.getLatitude(), 2) + ", " + roundDecimal(newlocation.getLongitude(), 2) );

            // Only download weather for a move of at least 1km.
            boolean moved = location == null || !(location.distanceTo(newlocation) < 1000f);
            if (moved) {
                // The saved location is read before the new one is stored, so only a first-ever
                // fix downloads without the 2000 delay.
                Location previous = getLastLocation();
                location = newlocation;
                userManager.setLastLocation(location);

                if (previous == null) //no weather available yet, update right now
                {
                    downloadWeather(0);
                } else //update location weather after a short delay
                {
                    downloadWeather(2000);
                }
            }
        }
    }
}
