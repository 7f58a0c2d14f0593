/*
 * Answers data requests that arrive as messages from a paired wearable. onMessageReceived decodes
 * each message into a typed payload and reads weather, fact or theme rows from the watch face
 * content provider. It turns those rows into value objects whose DataMaps are written to the
 * Wearable Data API. An open_app request instead starts a VIEW activity and briefly wakes the
 * screen. Replies to broadcast requests go through the inherited shared _googleApiClient, and
 * other replies go through a per-reply thread with its own client addressed to the sending node.
 * The last weather reply is cached in preferences as a semicolon-separated string so it can be
 * sent before the provider is queried again.
 */
package com.evtetec.starwarshub_goo.data.services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import arno.di.loreto.crashlyticsforandroidwear.wearable.WearableListenerBroadcaster;

import com.evtetec.starwarshub_goo.analytics.E2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.rentefen.wear.common.data.vo.BackgroundVO;
import com.rentefen.wear.common.data.vo.FactVO;
import com.rentefen.wear.common.data.vo.ThemeVO;
import com.rentefen.wear.common.data.vo.WeatherVO;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import temple.wear.common.data.MessageCreator;
import temple.wear.common.data.vo.MessagePayload;
import temple.wear.common.data.vo.MessageVO;

/**
 * this Wearable Listener handles requests from the wearable and sends the requested data back
 */
public class ListenerService extends WearableListenerBroadcaster {
    private final static String TAG = ListenerService.class.getSimpleName();
    private static final String PROVIDER_AUTHORITY = "com.evtetec.starwarshub_goo.watchface.dataprovider";
    private static final String FACTS = "facts";
    private static final String THEME = "theme";
    private static final String WEATHER = "weather";

    /**
     * Created on the first wakeUp call and reused afterwards; released in onDestroy if it is still
     * held.
     */
    private PowerManager.WakeLock _wakeLock;

    public ListenerService() {
        _debug = true;

    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        super.onMessageReceived(messageEvent);

        Log.d(TAG, "Data Received!!");

       String messageData = null;
        // Create human-readable string out of data array
        try {
            // Decodes the raw message bytes as UTF-8; if that fails, messageData stays null and
            // the null check below skips the request.
            messageData = new String(messageEvent.getData(), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            Log.e(TAG, ex.getMessage());
        }

        Log.d(TAG, messageData);

        MessagePayload payload = null;
        String dataID = null;

        if (messageData != null) {
            try {
                // Any parse failure, including a message that is not JSON, ends handling here
                // before a cursor is opened, so nothing needs closing.
                payload = MessageCreator.getPayload(new MessageVO(messageData));
                dataID = payload.getMessageType();

                Log.d(TAG, "Data Received!!: " + dataID);
            } catch (Exception ex) {
                Log.d(TAG, "Non-json message received: " + ex.getMessage());
                // message data was not json formatted, so not for us
                return;
            }

            Cursor cursor = null;

            // broadcast messages are answered to all nodes instead of only the sender
            String replyKey = messageEvent.getSourceNodeId();
            // A type such as broadcast/get_theme_data is handled as get_theme_data with a null
            // reply key, which sends the result through the shared client without a node
            // authority.
            if (dataID != null && dataID.startsWith("broadcast/")) {
                replyKey = null;
                dataID = dataID.substring("broadcast/".length());
            }

            Uri uri;

            // The first-access time is stored once, and later messages find a nonzero value and
            // skip this block. commit writes synchronously before returning, unlike the apply used
            // for the weather cache.
            SharedPreferences prefs = getApplicationContext().getSharedPreferences("StarWars", Context.MODE_PRIVATE);
            long firstAccessTime = prefs.getLong("WearFirstAccessTime", 0);
            if(firstAccessTime == 0) {
                long currentTime = System.currentTimeMillis();
                prefs.edit().putLong("WearFirstAccessTime", currentTime).commit();
                E2.Wear.firstAccess(currentTime);
            }

            // Unknown types pass through the switch untouched; each case opens at most one cursor,
            // and that cursor is closed after the switch.
            if (dataID != null) {
                switch (dataID) {
                    /*
                    Weather Request
                     */
                    case "get_weather_data":


                        // send cached weather data first
                        SharedPreferences cachePrefs = getSharedPreferences("WEAR", Context.MODE_PRIVATE);
                        // Sends the last cached weather first so the watch gets data at once; a
                        // fresh row, if the provider has one, is sent again below and replaces the
                        // cache.
                        String cachedWeather = cachePrefs.getString("WeatherVO", null);
                        if(cachedWeather != null) {
                            WeatherVO weatherVO = weatherVOFromString(cachedWeather);

                            DataMap weatherMap = weatherVO.asDataMap();
                            syncData(weatherMap, "WeatherVO", "/starwarswatchface/data/weather", replyKey);
                        }

                        uri = Uri.parse("content://" + PROVIDER_AUTHORITY + "/" + WEATHER);
                        cursor = getContentResolver().query(uri, null, null, null, null);

                        // Column order of the weather row: 0 date, 1 temperature, 3 weather type,
                        // 4 icon id, 5 quote, 6 background image bytes, 7 background path.
                        if (cursor.moveToFirst()) {

                            WeatherVO weatherVO = new WeatherVO();

                            weatherVO.date = cursor.getString(0);
                            weatherVO.temperature = cursor.getFloat(1);
                            weatherVO.weatherType = cursor.getString(3);
                            weatherVO.iconId = cursor.getInt(4);
                            weatherVO.quote = cursor.getString(5);
                            weatherVO.backgroundPath = cursor.getString(7);

                            // apply writes the cache asynchronously, in the format that
                            // weatherVOFromString parses.
                            getSharedPreferences("WEAR", Context.MODE_PRIVATE).edit().putString("WeatherVO", weatherVOAsString(weatherVO)).apply();
                            DataMap weatherMap = weatherVO.asDataMap();
                            syncData(weatherMap, "WeatherVO", "/starwarswatchface/data/weather", replyKey);

                            byte[] blobByte = cursor.getBlob(6);

                            //if a background was found
                            if (blobByte != null && blobByte.length > 0) {
                                Asset backgroundAsset = Asset.createFromBytes(blobByte);

                                BackgroundVO backgroundVO = new BackgroundVO();
                                backgroundVO.backgroundPath = cursor.getString(7);
                                backgroundVO.background = backgroundAsset;

                                // The background goes through the three-argument syncData, so it
                                // uses the shared client even when replying to one node; its path
                                // is the data prefix followed by the stored background path.
                                syncData(backgroundVO.asDataMap(), "BackgroundVO", "/starwarswatchface/data" + backgroundVO.backgroundPath);
                            }
                        }

                        break;

                    /*
                    Fact Request
                     */
                    case "get_facts_data":
                        uri = Uri.parse("content://" + PROVIDER_AUTHORITY + "/" + FACTS);

                        // The payload object must be a Long of epoch milliseconds, and only month
                        // and day are kept. For example, a time on 5 March formats as 03-05, which
                        // is passed to the provider as the selection string.
                        Date startDate = new Date((long) MessageCreator.getObjectFromPayload(payload));
                        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
                        cursor = getContentResolver().query(uri, null, sdf.format(startDate), null, null);
                        E2.Wear.factRequest(sdf.format(startDate));

                        if (cursor.moveToFirst()) {
                            // Logs every column of the first row, although only columns 0 to 3 are
                            // copied into the fact.
                            for (int i = 0; i < cursor.getColumnCount(); i++) {
                                Log.d(TAG, "column_" + i + " :" + cursor.getString(i));
                            }

                            FactVO factVO = new FactVO();
                            factVO.date = cursor.getString(0);
                            factVO.factDate = cursor.getString(1);
                            factVO.description = cursor.getString(2);
                            factVO.uri = cursor.getString(3);

                            DataMap factVOMap = factVO.asDataMap();
                            syncData(factVOMap, "FactVO", "/starwarswatchface/data/facts", replyKey);
                        }
                        break;


                    /*
                    Theme Request
                     */
                    case "get_theme_data":
                        uri = Uri.parse("content://" + PROVIDER_AUTHORITY + "/" + THEME);
                        cursor = getContentResolver().query(uri, null, null, null, null);

                        if (cursor.moveToFirst()) {
                            // The first column holds the theme name, which getThemeId maps to a
                            // numeric id.
                            ThemeVO themeVO = new ThemeVO(getThemeId(cursor.getString(0)));
                            DataMap themeVOMap = themeVO.asDataMap();
                            syncData(themeVOMap, "ThemeVO", "/starwarswatchface/data/theme", replyKey);
                        }

                        break;
                    case "open_app":
                        // A non-null payload is cast to String and opened as a VIEW URI; without
                        // one, the intent has only the VIEW action.
                        Object openMethod = MessageCreator.getObjectFromPayload(payload);
                        Intent startMain;
                        if (openMethod != null) {
                            startMain = new Intent(Intent.ACTION_VIEW, Uri.parse((String) openMethod));
                            E2.Wear.appOpen((String) openMethod);
                        } else {
                            startMain = new Intent(Intent.ACTION_VIEW);
                            E2.Wear.appOpen("");
                        }
                        // Starting an activity from a service context requires
                        // FLAG_ACTIVITY_NEW_TASK.
                        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                        // Turns the screen on for three seconds so the opened activity is visible.
                        wakeUp();
                        break;
                }
            }

            // close the cursor
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Joins the six fields with a semicolon after each one, including the last, and
     * weatherVOFromString relies on that trailing separator to locate the background path. For
     * example, date d, temperature 21.5, type sun, icon 3, quote hi and path /bg give
     * d;21.5;sun;3;hi;/bg; .
     */
    private String weatherVOAsString(WeatherVO weatherVO) {
        StringBuffer weatherString = new StringBuffer();
        weatherString.append(weatherVO.date).append(";");
        weatherString.append(weatherVO.temperature).append(";");
        weatherString.append(weatherVO.weatherType).append(";");
        weatherString.append(weatherVO.iconId).append(";");
        weatherString.append(weatherVO.quote).append(";");
        weatherString.append(weatherVO.backgroundPath).append(";");

        return weatherString.toString();
    }

    private WeatherVO weatherVOFromString(String weatherVOData) {
        // The -1 limit keeps the empty string after the final semicolon. A string written by
        // weatherVOAsString therefore ends with that empty element, and backgroundPath sits at
        // length minus 2.
        String[] weatherData = weatherVOData.split(";", -1);

        WeatherVO weatherVO = new WeatherVO();

        weatherVO.date = weatherData[0];
        // Throws NumberFormatException if the temperature or icon field is not numeric.
        weatherVO.temperature = Float.parseFloat(weatherData[1]);
        weatherVO.weatherType = weatherData[2];
        weatherVO.iconId = Integer.parseInt(weatherData[3]);
        // Everything between index 4 and the path is rejoined, so a quote containing semicolons
        // survives. For example, d;21.5;sun;3;a;b;/bg; splits into 8 parts: the quote is parts 4
        // and 5 joined as a;b, and the path is part 6.
        weatherVO.quote = TextUtils.join(";", Arrays.copyOfRange(weatherData, 4, weatherData.length - 2));
        weatherVO.backgroundPath = weatherData[weatherData.length - 2];

        return weatherVO;
    }

    @Override
    public void onDataChanged(final DataEventBuffer dataEvents) {
        super.onDataChanged(dataEvents);
        Log.d(TAG, "DataChange Received!!");
    }

    /**
     * Maps theme names to the ids put into ThemeVO; any other name gives -1.
     */
    private int getThemeId(String themeName) {
        switch (themeName) {
            case "sith":
                return 0;
            case "jedi":
                return 1;
            case "droid":
                return 2;
            default:
                return -1;
        }
    }

    private Uri createURI(String path, String nodeId) {
        // create the URI scheme for key chosen to identify this sender

        Uri uri;

        if (nodeId == null) {
            uri = new Uri.Builder().scheme("wear").path(path).build();
        } else {
            uri = new Uri.Builder().scheme("wear").path(path).authority(nodeId).build();

        }

        return uri;
    }

    /**
     * Writes through the inherited shared client without waiting, and the callback only logs the
     * result. The dataType entry is put before the caller's entries are copied in, so a dataType
     * key inside dataMap would override it.
     */
    private void syncData(DataMap dataMap, String dataType, String path) {

        PutDataMapRequest dataMapRequest2 = PutDataMapRequest.create(path);

        DataMap map = dataMapRequest2.getDataMap();
        map.putString("dataType", dataType);

        map.putAll(dataMap);

        Log.d(TAG, "syncData: " + path);
        Log.d(TAG, "_googleApiClient connected/connecting: " + _googleApiClient.isConnected() + "/" + _googleApiClient.isConnecting());

        Wearable.DataApi.putDataItem(_googleApiClient, dataMapRequest2.asPutDataRequest())
                .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                    @Override
                    public void onResult(final DataApi.DataItemResult result) {
                        Log.d(TAG, "Data send! Result: " + result.getStatus().getStatusMessage());

                        DataItem dataItem = result.getDataItem();
                        if (dataItem != null) {
                            Log.d(TAG, "onSynced: " + dataItem.getUri());
                        }
                    }
                });
    }

    /**
     * Repeats the per-node reply for each node in the list, starting one thread per node.
     */
    private void syncData(DataMap dataMap, String dataType, String path, List<Node> nodes) {
        Node node;

        for (int i = 0; i < nodes.size(); i++) {
            node = nodes.get(i);
            syncData(dataMap, dataType, path, node.getId());
        }
    }

    private void dumpDataItems() {

        // await blocks the calling thread until the item list arrives, so this must not run on the
        // main thread.
        DataItemBuffer buff = Wearable.DataApi.getDataItems(_googleApiClient).await();
        Iterator<DataItem> it = buff.iterator();
        while (it.hasNext()) {
            DataItem item = it.next();
            Log.d(TAG, item.getUri().toString());

        }
    }

    /**
     * Runs on its own thread with a private GoogleApiClient. It connects, reads the item at uri,
     * merges the new data over any existing contents, writes the result back and then disconnects.
     * All public fields must be set before the thread starts.
     */
    private class PutDataItemRunnable implements Runnable {
        public String path;
        public Uri uri;
        public DataMap data;
        public Context context;
        public String dataType;
        GoogleApiClient googleApiClient;

        @Override
        public void run() {
            Log.d(TAG, "thread spawned for data item at  " + uri.toString());
            googleApiClient = new GoogleApiClient.Builder(context).addApi(Wearable.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(Bundle bundle) {
                            Log.d(TAG, "connect for uri  " + uri.toString());
                            // Reading first lets the write keep keys that the new data does not
                            // contain.
                            Wearable.DataApi.getDataItem(googleApiClient, uri)
                                    .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                                        @Override
                                        public void onResult(DataApi.DataItemResult dataItemResult) {
                                            Log.d(TAG, "onResult: " + dataItemResult.getStatus().isSuccess());

                                            if (dataItemResult.getStatus().isSuccess()) {
                                                DataItem dataItem;
                                                dataItem = dataItemResult.getDataItem();
                                                PutDataMapRequest request;
                                                // Existing entries are copied first and the new data
                                                // after, so for a repeated key the new value wins.
                                                DataMap currentDataMap = new DataMap();
                                                if (dataItem != null) {
                                                    DataMapItem dataMapitem = DataMapItem.fromDataItem(dataItem);

                                                    logDataItemContents("i", dataMapitem);

                                                    currentDataMap.putAll(dataMapitem.getDataMap());

                                                    // Builds the request from the stored item rather
                                                    // than from path; path is used only when no item
                                                    // exists yet.
                                                    request = PutDataMapRequest.createFromDataMapItem(dataMapitem);

                                                } else {
                                                    // create a new map request for a new path
                                                    request = PutDataMapRequest.create(path);
                                                }
                                                currentDataMap.putAll(data);

                                                Log.d(TAG, "request: " + request.getUri());

                                                // set the content for this specific map
                                                // depending on this method parameters
                                                Log.d(TAG, "Send type: " + dataType);

                                                DataMap map = request.getDataMap();
                                                // dataType is put first, and currentDataMap is then
                                                // copied over it.
                                                map.putString("dataType", dataType);

                                                map.putAll(currentDataMap);
                                                // A fresh timestamp makes each write differ from the
                                                // stored item even when the data is unchanged.
                                                map.putLong("timestamp" , System.currentTimeMillis());

                                                request.asPutDataRequest();

                                                Wearable.DataApi.putDataItem(googleApiClient, request.asPutDataRequest())
                                                        .setResultCallback(new ResultCallback<DataApi.DataItemResult>() {
                                                            @Override
                                                            public void onResult(final DataApi.DataItemResult result) {
                                                                Log.d(TAG, "Data send! Result: " + result.getStatus().getStatusMessage());

                                                                DataItem dataItem = result.getDataItem();
                                                                if (dataItem != null) {
                                                                    Log.d(TAG, "onSynced: " + dataItem.getUri());

                                                                    DataMapItem dataMapItem = DataMapItem.fromDataItem(dataItem);
                                                                    logDataItemContents("o", dataMapItem);
                                                                }
                                                                // The client is disconnected only after the write
                                                                // result arrives or after a failed read.
                                                                googleApiClient.disconnect();
                                                            }
                                                        });
                                            } else {
                                                Log.d(TAG, "couldn't find dataItemResult");
                                                googleApiClient.disconnect();
                                            }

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
                        }
                    })
                    .build();

            Log.d(TAG, "client built, connecting for " + uri.toString());


            googleApiClient.connect();

        }

        /**
         * Logs every key and value of an item, prefixed i for the item read and o for the item
         * written.
         */
        private void logDataItemContents(String logKey, DataMapItem dataMapItem) {
            // log datamap contents
            DataMap map = dataMapItem.getDataMap();
            Set<String> itemKeys = map.keySet();
            String key;
            Iterator<String> keyIterator = itemKeys.iterator();

            while (keyIterator.hasNext()) {
                key = keyIterator.next();
                Log.d(TAG, logKey + ": " + key + " = " + map.get(key));
            }
        }
    }

    /**
     * Chooses the route for a reply: a null reply key from a broadcast request uses the shared
     * client directly, and any other key starts a new thread that addresses the sending node.
     */
    private void syncData(DataMap dataMap, String dataType, String path, String replyKey) {
        if (replyKey == null)
            syncData(dataMap, dataType, path);
        else {
            Uri uri = createURI(path, replyKey);
            Log.d(TAG, "syncData: " + replyKey + " - " + uri);

            // put the data item from a separate thread with its own client

            PutDataItemRunnable putDataItemRunnable = new PutDataItemRunnable();
            putDataItemRunnable.context = getApplicationContext();
            putDataItemRunnable.path = path;
            putDataItemRunnable.data = dataMap;
            putDataItemRunnable.uri = uri;
            putDataItemRunnable.dataType = dataType;


            // Starting the thread after the fields are set guarantees that run sees them.
            Thread tPutDataItem = new Thread(putDataItemRunnable);
            tPutDataItem.start();
        }
    }

    private void checkBackgroundHash(String blobToString) {
    }

    private void wakeUp() {
        // Default wake duration of 3000 ms.
        wakeUp(Long.valueOf(3000));
    }

    private void wakeUp(Long millis) {
        if (_wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time, and ON_AFTER_RELEASE
            // keeps it on briefly after release.
            _wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "WAKE_UP_PHONE");
        }
        // Releasing a held lock before acquiring it again restarts the timeout instead of adding a
        // second reference to the reference-counted lock.
        if (_wakeLock.isHeld()) {
            _wakeLock.release();
        }

        // The timed acquire releases the lock by itself after millis.
        _wakeLock.acquire(millis);
    }

    @Override
    public void onDestroy() {
        // Releases a lock that is still inside its timeout when the service is destroyed.
        if (_wakeLock != null && _wakeLock.isHeld()) {
            _wakeLock.release();
        }

        super.onDestroy();
    }
}
