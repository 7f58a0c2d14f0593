/*
 * Runs a read-only content provider that a watch face can query for four things: a day's fact, the
 * chosen app theme, the current weather with a caption image, and a trigger that refreshes the
 * weather. query uses a UriMatcher to pick a row builder, and each builder returns an Object[]
 * whose order must match the column array that onCreate sets up for that URI. Weather and image
 * loads run on worker threads while the querying thread sleeps up to a fixed timeout; an interrupt
 * can wake it early. A weather refresh registers a local broadcast receiver, and its update action
 * comes back through onReceive to the push manager. sendWeatherDataItem separately puts a caption
 * and bitmap as a Wearable data item.
 */
package com.evtetec.starwarshub_goo.data.providers;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.evtetec.starwarshub_goo.application.BroadcastListener;
import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.MetaDataUtils;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.UserDefaults;
import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.base.VolleySingleton;
import com.evtetec.starwarshub_goo.data.WearPushManager;
import com.evtetec.starwarshub_goo.data.WeatherReceiver;
import com.evtetec.starwarshub_goo.feeds.ServerConnection;
import com.evtetec.starwarshub_goo.feeds.StarWarsDataService;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.model.TdiswFeedModel;
import com.evtetec.starwarshub_goo.model.TdiswItem;
import com.evtetec.starwarshub_goo.model.WeatherCaption;
import com.evtetec.starwarshub_goo.model.WeatherCurrentCondition;
import com.evtetec.starwarshub_goo.model.WeatherFeedModel;
import com.evtetec.starwarshub_goo.model.WeatherValue;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.inject.Injector;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import roboguice.RoboGuice;

public class StarWarsProvider extends ContentProvider implements BroadcastListener {
    public final static String ME = StarWarsProvider.class.getSimpleName();
    private static final String TAG = StarWarsProvider.class.getSimpleName();
    /**
     * Prefix for the background path in weather rows; getWeather appends the MD5 hex of the
     * caption image URL, giving a path such as /backgrounds/ followed by 32 hex characters.
     */
    public static final String BACKGROUNDS_PATH = "/backgrounds/";

    /**
     * Must match the authority the provider is registered under, because every URI added to the
     * matcher in onCreate uses it.
     */
    public static final String PROVIDER_AUTHORITY = "com.evtetec.starwarshub_goo.watchface.dataprovider";

    public static final String FACTS = "facts";

    private static final int FACTS_CODE = 0;

    public static final String THEME = "theme";
    private static final int THEME_CODE = 1;

    public static final String WEATHER = "weather";
    private static final int WEATHER_CODE = 2;

    public static final String WEATHER_GET = "weather_get";
    private static final int WEATHER_GET_CODE = 3;

    /**
     * NO_MATCH makes unregistered paths return -1, which query turns into an
     * IllegalArgumentException.
     */
    private final UriMatcher _uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * MM-dd is the key format of the fact feed's data map, so dates formatted here can be looked
     * up directly. SimpleDateFormat is not thread-safe, and provider queries can arrive on several
     * binder threads, so every use is wrapped in synchronized on the instance.
     */
    private SimpleDateFormat sdfFactsKey = new SimpleDateFormat("MM-dd");
    private SimpleDateFormat sdfWeather = new SimpleDateFormat("MM-dd-yyyy");

    /**
     * Column arrays for the three cursor types; each row array built below must keep the same
     * length and order.
     */
    private String[] _factsColumns;
    private String[] _themeColumns;
    private String[] _weatherColumns;

    /**
     * Maximum time (in ms) to wait for an image download or a weather load before giving up.
     */
    private long TIMEOUT_IMAGE_LOAD = 60 * 1000;
    private long TIMEOUT_WEATHER_LOAD = 30 * 1000;

    /**
     * Created lazily and only once, so the provider registers with LocalBroadcastManager at most
     * one time.
     */
    private LocalBroadcastReceiver localBroadcastReceiver;

    private WearPushManager wearPushManager;

    /**
     * Assigned in loadWeatherInBackground and handed to the push manager in onReceive.
     */
    private QueueService queueService;

    /**
     * The push manager is built in the constructor, which runs before onCreate, so it exists
     * before any query or broadcast arrives.
     */
    public StarWarsProvider() {
        wearPushManager = new WearPushManager();
    }

    @Override
    public boolean onCreate() {
        _uriMatcher.addURI(PROVIDER_AUTHORITY, FACTS, FACTS_CODE);
        _uriMatcher.addURI(PROVIDER_AUTHORITY, THEME, THEME_CODE);
        _uriMatcher.addURI(PROVIDER_AUTHORITY, WEATHER, WEATHER_CODE);
        _uriMatcher.addURI(PROVIDER_AUTHORITY, WEATHER_GET, WEATHER_GET_CODE);

        _factsColumns = new String[] {"date", "fact_date", "content", "app_uri"};
        _themeColumns = new String[] { "theme" };
        _weatherColumns = new String[] {"date", "temperature", "unit", "weather_type", "icon-id", "quote", "image", "background-path"};

        // Both setups get the application context rather than the provider's own context.
        MetaDataUtils.setup(getContext().getApplicationContext());
        ServerConnection.setup(getContext().getApplicationContext());

        // Returning true tells the system the provider loaded successfully.
        return true;
    }

    /**
     * Picks the fact of a random day of the year.
     *
     * @return A randomly selected fact
     */
    Object[] getFactRandomly() {
        // The calendar starts at the current moment, so the offset below counts forward from
        // today.
        GregorianCalendar cal = new GregorianCalendar();
        // select some random number between 0 and 1 and scale by 364 (days of the year)
        int dayOfYear = (int)Math.floor(Math.random() * 364);
        // The offset runs from 0 to 363 days and can roll into next year; only the MM-dd part is
        // used, so the year does not matter. For example, a random value of 0.5 gives floor(182.0)
        // = 182 days ahead.
        cal.add(GregorianCalendar.DATE, dayOfYear);
        String dateString;
        synchronized (sdfFactsKey) {
            dateString = sdfFactsKey.format(cal.getTime());
        }
        return getFactForDate(dateString);
    }

    /**
     * A null date means today, which is also what query passes when a facts request has no
     * selection.
     */
    Object[] getFactForDate(String date) {
        if (date == null) {
            synchronized (sdfFactsKey) {
                date = sdfFactsKey.format(new Date());
            }
        }

        Injector injector = RoboGuice.getInjector(getContext());
        HttpService httpService = injector.getInstance(HttpService.class);
        // Reads the locally stored fact feed through the injected HTTP service rather than going
        // to the network.
        TdiswFeedModel tdiswFeedModel = StarWarsDataService.getThisDayInStarWarsFeedLocal(getContext(), httpService);
        Object obj[] = null;

        if (tdiswFeedModel != null) {
            TdiswItem tdiswItem = tdiswFeedModel.data.get(date);
            if (tdiswItem != null) {
                // Row order matches _factsColumns: the MM-dd key, the item's own date text, its
                // blurb, and an app deep link built from the key.
                obj = new Object[] {date, tdiswItem.date, tdiswItem.blurb, "starwars://dashboard/tdisw/" + date};
            }
        }

        // Null when no local feed or no entry for the date is available; query then returns an empty cursor.
        return obj;
    }

    Object[] getTheme() {
        int themeId;
        // Preferences file "StarWars" opened in mode 0 (private); a missing THEME_ID falls back to
        // the droid theme.
        UserDefaults userDefaults = new UserDefaults(getContext().getSharedPreferences("StarWars", 0));
        if (!userDefaults.containsKey("THEME_ID")) {
            themeId = com.evtetec.starwarshub_goo.R.style.AppThemeDroid;
        } else {
            // The stored value is unboxed as Integer, so THEME_ID must have been saved as an
            // integer.
            themeId = (Integer) userDefaults.get("THEME_ID");
        }

        String theme;

        // Maps style resource ids to the names the watch face uses; any unrecognised id also
        // becomes "droid".
        switch (themeId) {
            case com.evtetec.starwarshub_goo.R.style.AppThemeDroid:
                theme = "droid";
                break;
            case com.evtetec.starwarshub_goo.R.style.AppThemeDark:
                theme = "sith";
                break;
            case com.evtetec.starwarshub_goo.R.style.AppThemeLight:
                theme = "jedi";
                break;
            default:
                theme = "droid";
        }

        return new Object[] { theme };
    }

    Object[] getWeather() {
        Injector injector = RoboGuice.getInjector(getContext());
        UserManager userManager = injector.getInstance(UserManager.class);
        // Uses the most recently stored weather held by the user manager; this method starts no
        // fetch of its own.
        WeatherFeedModel weatherFeedModel = userManager.getWeatherMostRecent();
        WeatherCurrentCondition currentCondition = weatherFeedModel.currentCondition;
        WeatherCaption caption = weatherFeedModel.getRandomWeatherCaption();

        WeatherValue weatherValue;

        // Hashing the caption URL gives each image a stable, file-name-safe key, so the same URL
        // always maps to the same background path.
        String md5 = getMd5Hash(caption.url.toString());

        String weatherBackgroundPath = BACKGROUNDS_PATH + md5;

        // Blocks the calling thread for up to TIMEOUT_IMAGE_LOAD while the image downloads; on
        // timeout or download error, bitmap is null and the image column stays null.
        Bitmap bitmap = getImageForWeather(caption.url);
        byte[] b = null;
        if (bitmap != null) {
            // extractThumbnail scales the image and crops it around the centre to exactly 400 by
            // 400 before PNG encoding, which keeps the blob small.
            Bitmap thumbImage = ThumbnailUtils.extractThumbnail(bitmap, 400, 400);
            b = getBytesFromBitmap(thumbImage);
        }

        // Chooses the metric or imperial reading from the user's Celsius preference, so value and
        // unit always come from the same system.
        if (userManager.getCelsiusPreference()) {
            weatherValue = currentCondition.temperature.metric;
        } else {
            weatherValue = currentCondition.temperature.imperial;
        }

        String weatherDate;
        synchronized (sdfWeather) {
            weatherDate = sdfWeather.format(new Date());
        }

        // Values are turned into strings with "" + so the cursor holds text; a null field becomes
        // the string "null". Order matches _weatherColumns, with the PNG bytes in "image" and the
        // hashed path last.
        return new Object[] {"" + weatherDate, "" + weatherValue.value, "" + weatherValue.unit,
                "" + currentCondition.weatherText, "" + currentCondition.weatherIcon, caption.caption, b, weatherBackgroundPath};
    }

    /**
     * Blocks the calling query thread for the whole TIMEOUT_WEATHER_LOAD while
     * LocationManager.onCreate runs on its own thread. Results come back as the weather update
     * broadcast, not as a return value.
     */
    private void loadWeatherInBackground() {
        Injector injector = RoboGuice.getInjector(getContext());
        LocationManager weatherManager = injector.getInstance(LocationManager.class);
        queueService = injector.getInstance(QueueService.class);

        if (localBroadcastReceiver == null) {
            // Registering here, before the load starts, makes sure the update broadcast from this
            // load is received.
            localBroadcastReceiver = new LocalBroadcastReceiver(getContext(), this, "com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE");
        }

        LoadWeatherRunnable weatherRunnable = new LoadWeatherRunnable();
        weatherRunnable.weatherManager = weatherManager;

        try {
            Thread t = new Thread(weatherRunnable);
            t.start();
            Thread.sleep(TIMEOUT_WEATHER_LOAD);
        } catch (InterruptedException ex) {
        }
    }

    /**
     * Starts a WeatherReceiver on a new thread with the caller as its parent, then sleeps up to
     * TIMEOUT_WEATHER_LOAD. An interrupt of the caller ends the wait early.
     */
    private Object[] getWeatherLive() {
        Injector injector = RoboGuice.getInjector(getContext());
        WeatherReceiver weatherReceiver = new WeatherReceiver();
        weatherReceiver.context = getContext();
        weatherReceiver.locationManager = injector.getInstance(LocationManager.class);
        weatherReceiver.permissionManager = injector.getInstance(PermissionManager.class);
        weatherReceiver.parent = Thread.currentThread();

        try {
            Thread t = new Thread(weatherReceiver);
            t.start();
            Thread.sleep(TIMEOUT_WEATHER_LOAD);
        } catch (InterruptedException ex) {
            // Whether woken early or timed out, the row is built from the most recent stored
            // weather.
            return getWeather();
        } finally {
            // The finally block destroys the receiver on both paths, before getWeather runs.
            weatherReceiver.destroy();
        }

        return getWeather();
    }

    private class LoadWeatherRunnable implements Runnable {
        public LocationManager weatherManager;

        @Override
        public void run() {
            weatherManager.onCreate();
        }
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect on the output.
     */
    private static byte[] getBytesFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    private static Asset createAssetFromBitmap(Bitmap bitmap) {
        byte[] byteArray = getBytesFromBitmap(bitmap);
        return Asset.createFromBytes(byteArray);
    }

    /**
     * Returns at once; connecting to Google Play services and putting the item both happen on a
     * new thread and its callbacks.
     */
    public void sendWeatherDataItem(String path, String caption, Bitmap bitmap) {
        PutWeatherDataRunnable putWeatherDataRunnable = new PutWeatherDataRunnable();
        putWeatherDataRunnable.path = path;
        putWeatherDataRunnable.caption = caption;
        putWeatherDataRunnable.bitmap = bitmap;

        Thread t = new Thread(putWeatherDataRunnable);
        t.start();
    }

    private class PutWeatherDataRunnable implements Runnable {
        /**
         * Assigned in run before connect, and read by the callbacks to put the item and to
         * disconnect.
         */
        GoogleApiClient googleApiClient;
        public String path;
        public String caption;
        public Bitmap bitmap;

        @Override
        public void run() {
            googleApiClient = new GoogleApiClient.Builder(getContext())
                    .addApi(Wearable.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            Log.d(TAG, "onConnected: " + bundle);

                            // create asset from bitmap
                            Asset asset = createAssetFromBitmap(bitmap);

                            // create the data request carrying the caption and the image asset
                            PutDataRequest putDataRequest = PutDataRequest.create(path);
                            // The caption is stored as the item's data bytes in the platform
                            // default charset, and the image goes under the asset key "blob".
                            putDataRequest.setData(caption.getBytes());
                            putDataRequest.putAsset("blob", asset);

                            PendingResult<DataApi.DataItemResult> pendingResult =
                                    Wearable.DataApi.putDataItem(googleApiClient, putDataRequest);

                            pendingResult.setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                                @Override
                                public void onResult(final DataApi.DataItemResult result) {
                                    Log.d(TAG, "Data send! Result: " + result.getStatus().getStatusMessage());
                                    DataItem dataItem = result.getDataItem();
                                    if (dataItem != null) {
                                        Log.d(TAG, "onSynced: " + dataItem.getUri());
                                    }
                                    // Disconnects once the put has answered, whether or not a
                                    // data item came back.
                                    googleApiClient.disconnect();
                                }
                            });
                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            Log.d(TAG, "onConnectionSuspended: " + i);
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            Log.e(TAG, "onConnectionFailed: " + connectionResult);
                            // Releases the client after a failed connect; no data item is sent in
                            // that case.
                            googleApiClient.disconnect();
                        }
                    })
                    .build();

            // connect is asynchronous; all work continues in onConnected or onConnectionFailed.
            googleApiClient.connect();
        }
    }

    /**
     * Returns lowercase hex MD5 of the string's default-charset bytes: 16 digest bytes become 32
     * characters. On NoSuchAlgorithmException it returns the empty string.
     */
    public String getMd5Hash(String in) {
        String out = "";

        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            digest.update(in.getBytes());
            byte messageDigest[] = digest.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++) {
                // Masking with 0xFF stops sign extension: byte -16 becomes 240 and gives "f0"
                // instead of a long ffffff-prefixed string.
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // Pads single-digit values so each byte takes two characters, for example 0x0A as
                // "a" becomes "0a".
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            out = hexString.toString();

        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }

        return out;
    }

    Bitmap getImageForWeather(URI url) {
        return getImageForWeather(url.toString());
    }

    /**
     * Waits for the download through a handshake: the download thread interrupts this thread when
     * it gets a response or an error. Sleeping up to TIMEOUT_IMAGE_LOAD sets the upper bound on
     * the wait.
     */
    Bitmap getImageForWeather(String imageUrlString) {
        Bitmap bitmap = null;

        ImageDownloadRunnable imageDownloadRunnable = new ImageDownloadRunnable();

        try {
            imageDownloadRunnable.url = imageUrlString;
            imageDownloadRunnable.parent = Thread.currentThread();
            Thread t = new Thread(imageDownloadRunnable);
            t.start();
            Thread.sleep(TIMEOUT_IMAGE_LOAD);
            // After a full timeout, clearing parent under the runnable's lock stops a late
            // callback from interrupting this thread. Thread.interrupted() catches and clears an
            // interrupt that landed between the end of sleep and taking the lock.
            synchronized (imageDownloadRunnable) {
                imageDownloadRunnable.parent = null;
                if (Thread.interrupted()) {
                    bitmap = imageDownloadRunnable.bitmap;
                }
            }
        } catch (InterruptedException ex) {
            // the download interrupts this thread once it has finished
            bitmap = imageDownloadRunnable.bitmap;
        }

        return bitmap;
    }

    /**
     * selection carries the fact key: the literal "random", an MM-dd date, or null for today.
     * projection, selectionArgs and sortOrder are ignored.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        Object[] row;
        MatrixCursor cursor;
        switch (_uriMatcher.match(uri)) {
            case FACTS_CODE:
                cursor = new MatrixCursor(_factsColumns);
                // A missing fact leaves the cursor empty instead of failing the query.
                if ("random".equals(selection)) { row = getFactRandomly(); if (row != null) {
                        cursor.addRow(row);
                }
            } else { row = getFactForDate(selection); if (row != null) {
                        cursor.addRow(row);
                }
            }
            break;
        case WEATHER_CODE:
            cursor = new MatrixCursor(_weatherColumns);
            // This path can block for the weather wait plus the image wait, up to 90 seconds in
            // total.
            row = getWeatherLive();
            if (row != null) {
                    cursor.addRow(row);
            }
                break;

            case WEATHER_GET_CODE:
                // Loads the weather; its update broadcast makes onReceive push it to the watch.
                cursor = new MatrixCursor(_weatherColumns);
                // The returned cursor has weather columns but no rows.
                loadWeatherInBackground();
                break;

            case THEME_CODE:
                cursor = new MatrixCursor(_themeColumns);
                row = getTheme();
                if (row != null) {
                    cursor.addRow(row);
                }

                break;
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }

        // Lets clients observe this URI for change notifications.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI; insert, delete and update below also change
        // nothing and report null or zero rows.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        return 0;
    }

    private class ImageDownloadRunnable implements Runnable {
        /**
         * bitmap is written on the Volley response thread and read by the waiting thread after it
         * is interrupted.
         */
        public Bitmap bitmap;
        /**
         * Guarded by the runnable's monitor; null means the waiting thread has stopped waiting and
         * must not be interrupted.
         */
        public Thread parent;
        public String url;

        @Override
        public void run() {
            Injector injector = RoboGuice.getInjector(getContext());
            VolleySingleton volleySingleton = injector.getInstance(VolleySingleton.class);

// Retrieves the image specified by the URL and wakes the waiting thread.
            ImageRequest request = new ImageRequest(url,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            bitmap = response;
                            synchronized (ImageDownloadRunnable.this) {
                                if (parent != null) {
                                    parent.interrupt();
                                }
                            }
                        }
                    }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // An error also wakes the waiting thread, so it returns a null bitmap
                            // early instead of sleeping out the timeout.
                            Log.d(ME, String.valueOf(error.getMessage()));
                            synchronized (ImageDownloadRunnable.this) {
                                if (parent != null) {
                                    parent.interrupt();
                                }
                            }
                        }
                    });
// Access the RequestQueue through the singleton class.
            volleySingleton.getRequestQueue().add(request);
        }
    }

    @Override
    public void onReceive(String action, Bundle extra) {
        // The only listener for this action is the local receiver, registered in
        // loadWeatherInBackground after queueService is assigned. The push manager is resumed,
        // asked to refresh, then paused, all within one callback.
        if ("com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE".equals(action)) {
            wearPushManager.setQueueService(queueService);
            wearPushManager.onResume(getContext());
            wearPushManager.refreshWeather();
            wearPushManager.onPause();
        }
    }

    private class LocalBroadcastReceiver extends BroadcastReceiver {
        Context context;
        BroadcastListener broadcastListener;

        /**
         * Registers itself with the local broadcast manager for every given action as soon as it
         * is built; nothing here unregisters it.
         */
        public LocalBroadcastReceiver(Context context, BroadcastListener broadcastListener, String ... actions) {
            this.context = context;
            this.broadcastListener = broadcastListener;

            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }

            LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Forwards only the action string and the extras bundle, leaving the rest of the
            // Intent behind.
            broadcastListener.onReceive(intent.getAction(), intent.getExtras());
        }
    }
}
