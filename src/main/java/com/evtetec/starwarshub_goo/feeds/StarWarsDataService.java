/*
 * Fetches the app's feed and module data from the API endpoint held in string resources and
 * returns each response as a typed model through HttpService. Most methods build a URL from the
 * lazily read endpoint prefix, add region information through RegionService, and make one call.
 * The news and video lists share getNewsFeed, which turns limit, offset and types into query
 * parameters. Two results are also written to private files: the dashboard model is re-serialised
 * to dashboardcache.json, and the this-day feed is read from tdisw.json and downloaded only when
 * that file cannot be read.
 */
package com.evtetec.starwarshub_goo.feeds;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.StringUtils;
import com.evtetec.starwarshub_goo.di.AppContext;
import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpClientException;
import com.evtetec.starwarshub_goo.httpclient.HttpService;
import com.evtetec.starwarshub_goo.model.Avatar;
import com.evtetec.starwarshub_goo.model.CountdownFeedModel;
import com.evtetec.starwarshub_goo.model.DashboardFeedModel;
import com.evtetec.starwarshub_goo.model.EmojisFeedModel;
import com.evtetec.starwarshub_goo.model.GifsFeedModel;
import com.evtetec.starwarshub_goo.model.NewsFeedModel;
import com.evtetec.starwarshub_goo.model.NewsItem;
import com.evtetec.starwarshub_goo.model.SoundboardFeedModel;
import com.evtetec.starwarshub_goo.model.StickersFeedModel;
import com.evtetec.starwarshub_goo.model.TdiswFeedModel;
import com.evtetec.starwarshub_goo.model.TdiswItem;
import com.evtetec.starwarshub_goo.model.TickerFeedModel;
import com.evtetec.starwarshub_goo.model.UserActivityStatus;
import com.evtetec.starwarshub_goo.model.VideoConfigModel;
import com.evtetec.starwarshub_goo.region.RegionService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One injected instance is shared, so serverPrefixUrl, once set, is reused by every caller.
 */
@Singleton
public class StarWarsDataService {
    public static final String FEED_TYPE_BLOG = "BLOG";
    public static final String FEED_TYPE_YOUTUBE = "YOUTUBE";
    public static final String FEED_TYPE_VIDEO = "VIDEO";
    public static final String FEED_TYPE_FACEBOOK = "FACEBOOK[STARWARS]";
    public static final String FEED_TYPE_FACEBOOK_REBELS = "FACEBOOK[REBELS]";
    public static final String FEED_TYPE_TWITTER = "TWITTER";
    public static final String FEED_TYPE_TUMBLR = "TUMBLR";
    public static final String FEED_TYPE_INSTAGRAM = "INSTAGRAM";
    /**
     * Null until getServerPrefixURL first runs; it is package-private, so code in the same package
     * can read or preset it.
     */
    String serverPrefixUrl;
    /**
     * Log tag, the simple class name; it is static so getThisDayInStarWarsFeedLocal and
     * cacheJsonToFile can use the same tag.
     */
    static final String ME = StarWarsDataService.class.getSimpleName();

    private Context context;
    private HttpClient httpClient;
    private HttpService httpService;
    private QueueService queueService;
    private RegionService regionService;

    @Inject
    public StarWarsDataService(@AppContext Context ctx, HttpService http, HttpClient client, QueueService queue, RegionService regionService) {
        this.context = ctx;
        this.httpClient = client;
        this.httpService = http;
        this.queueService = queue;
        this.regionService = regionService;
    }

    /**
     * Sends an Intent whose action is eventType through LocalBroadcastManager, so only receivers
     * registered in this app's process get it; the send is wrapped in a task handed to
     * queueService.dispatchInMain.
     */
    private void sendBroadcastEvent(String eventType) {
        queueService.dispatchInMain(() -> {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(eventType));
        });
    }

    /**
     * Reads R.string.api_endpoint on first use and keeps it in serverPrefixUrl. Relative paths
     * such as "modules/ticker" are appended directly, so the resource value has to end with a
     * slash.
     */
    private String getServerPrefixURL() {
        if (serverPrefixUrl == null) {
            serverPrefixUrl = context.getResources().getString(R.string.api_endpoint);
        }
        return serverPrefixUrl;
    }


    public TickerFeedModel getTickerFeed() {
        String urlPath = getServerPrefixURL() + "modules/ticker";
        // Region is added to the URL string here, unlike getNewsFeed, which adds it to the params
        // map.
        urlPath = regionService.appendRegionParameter(urlPath);
        return httpService
                .get(urlPath, TickerFeedModel.class);
    }

    public DashboardFeedModel getDashboardFeatureList() {
        String urlPath = getServerPrefixURL() + "modules/dashboard";
        urlPath = regionService.appendRegionParameter(urlPath);
        DashboardFeedModel dashboardFeedObject = httpService
                .get(urlPath, DashboardFeedModel.class);
        // The cache holds the model as Gson serialises it, not the raw response body, so any
        // response fields the model lacks are not written.
        String dashboardFeedAsString = new Gson().toJson(dashboardFeedObject);
        // A failed write is logged and swallowed inside cacheJsonToFile, so the fetched model is
        // still returned.
        cacheJsonToFile(dashboardFeedAsString,"dashboardcache.json");
        return dashboardFeedObject;
    }

    public GifsFeedModel getGifsFeed() {
        String urlPath = getServerPrefixURL() + "modules/gifs";
        urlPath = regionService.appendRegionParameter(urlPath);
        return httpService
                .get(urlPath, GifsFeedModel.class);
    }

    /**
     * lat and lng must be non-null because length() is called on both. Coordinates are sent as la
     * and lo only when both are non-empty; for example, lat "48.85" with lng "" falls through to
     * the request without them.
     */
    public StickersFeedModel getStickersFeed(String lat, String lng) {
        String urlPath = getServerPrefixURL() + "modules/overlays";
        urlPath = regionService.appendRegionParameter(urlPath);
        if(lat.length() > 0 && lng.length() > 0){
            Map<String, String> params = new HashMap<>();
            params.put("la", lat);
            params.put("lo", lng);
            return httpService
                    .get(urlPath, params,StickersFeedModel.class);
        }else{
            return httpService
                    .get(urlPath, StickersFeedModel.class);
        }
    }

    public CountdownFeedModel getCountdownFeed() {
        String urlPath = getServerPrefixURL() + "modules/countdown";
        urlPath = regionService.appendRegionParameter(urlPath);
        return httpService
                .get(urlPath, CountdownFeedModel.class);
    }

    public VideoConfigModel getVideoConfig() {
        String urlPath = getServerPrefixURL() + "modules/config";
        urlPath = regionService.appendRegionParameter(urlPath);
        return httpService
                .get(urlPath, VideoConfigModel.class);
    }

    public NewsItem getNews(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        // id is concatenated unencoded into the path, no region is added, and the params map stays
        // empty.
        String urlPath = getServerPrefixURL() + "feeds/starwars/items/"+id;
        return httpService
                .get(urlPath, params, NewsItem.class);
    }

    public NewsItem getVideo(String id) {
        HashMap<String, String> params = new HashMap<String, String>();
        String urlPath = getServerPrefixURL() + "feeds/swvideo/items/"+id;
        return httpService
                .get(urlPath, params, NewsItem.class);
    }


    public EmojisFeedModel getEmojisFeed() {
        String urlPath = getServerPrefixURL() + "modules/emojis";
        urlPath = regionService.appendRegionParameter(urlPath);
        return httpService
                .get(urlPath, EmojisFeedModel.class);
    }

    /**
     * Static variant that takes its Context and HttpService as arguments and reads the endpoint
     * resource itself, because it cannot use serverPrefixUrl. Unlike getThisDayInStarWarsFeed, it
     * returns null when no JSON text was obtained.
     */
    public static TdiswFeedModel getThisDayInStarWarsFeedLocal(Context context, HttpService httpService) {
        Map<String, TdiswItem> tdiswMap = null;
        String tdiswAsAString = null;
        try (FileInputStream input = context.openFileInput("tdisw.json")) {
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded with the platform default charset.
            int fileSize = input.available();
            byte[] buffer = new byte[fileSize];
            input.read(buffer);
            tdiswAsAString = new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // No local copy yet: download the feed and cache it
        if (tdiswAsAString == null) {
            String urlPath = context.getResources().getString(R.string.api_endpoint) + "modules/tdisw";
            // The downloaded text is stored verbatim in tdisw.json, so later calls from either
            // this-day method parse it from disk without a request.
            tdiswAsAString = httpService.getString(urlPath, null);
            FileOutputStream fos = null;
            try {
                fos = context.openFileOutput("tdisw.json", Context.MODE_PRIVATE);
                fos.write(tdiswAsAString.getBytes());
                fos.close();
            } catch (FileNotFoundException exception) {
                LogInstrumentation.d(ME, "file not found");
            } catch (IOException exception) {
                LogInstrumentation.d(ME, "io exception");
            }
        }
        if (tdiswAsAString != null) {
            // The anonymous TypeToken subclass captures Map<String, TdiswItem> despite erasure, so
            // Gson builds the map with TdiswItem values.
            Type type = new TypeToken<Map<String, TdiswItem>>() {
            }.getType();
            tdiswMap = new Gson().fromJson(tdiswAsAString, type);
            TdiswFeedModel tdiswFeedModel = new TdiswFeedModel();
            tdiswFeedModel.data = tdiswMap;
            return tdiswFeedModel;
        }
        return null;
    }

    /**
     * Uses the same file-first lookup and the same tdisw.json file as the static variant, so
     * whichever runs first fills the cache for both; in this class the file is written only after
     * reading it failed.
     */
    public TdiswFeedModel getThisDayInStarWarsFeed() {
        Map<String, TdiswItem> tdiswMap = null;
        String tdiswAsAString = null;
        try (FileInputStream input = context.openFileInput("tdisw.json")) {
            int fileSize = input.available();
            byte[] buffer = new byte[fileSize];
            input.read(buffer);
            tdiswAsAString = new String(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // No local copy yet: download the feed and cache it
        if (tdiswAsAString == null) {
            String urlPath = getServerPrefixURL() + "modules/tdisw";
            tdiswAsAString = httpService.getString(urlPath, null);
            FileOutputStream fos = null;
            try {
                fos = context.openFileOutput("tdisw.json", Context.MODE_PRIVATE);
                fos.write(tdiswAsAString.getBytes());
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        Type type = new TypeToken<Map<String, TdiswItem>>() {
        }.getType();
        tdiswMap = new Gson().fromJson(tdiswAsAString, type);
        TdiswFeedModel tdiswFeedModel = new TdiswFeedModel();
        tdiswFeedModel.data = tdiswMap;
        return tdiswFeedModel;
    }

    private NewsFeedModel getNewsFeed(String urlPath, int limit, int offset, List<String> types) {
        Map<String, String> params = new HashMap<String, String>();
        // Small positive limits and limits above 100 are both requested as 100
        if (limit > 0 && limit <= 20) {
            limit = 100;
        } else if (limit > 100) {
            limit = 100;
        }

        // Traced: 10 becomes 100, 50 stays 50, 250 becomes 100, and 0 or -1 leaves limit out of
        // the query.
        if (limit > 0) {
            params.put("limit", Integer.toString(limit));
        }

        // Zero and negative offsets omit the parameter.
        if (offset > 0) {
            params.put("offset", Integer.toString(offset));
        }
        if (types != null && !types.isEmpty()) {
            // A list such as ["BLOG", "VIDEO"] is sent as "BLOG,VIDEO"; a null or empty list sends
            // no types parameter.
            params.put("types", StringUtils.join(",", types));
        }

        // Region goes into the same params map, so it travels with the other query parameters
        // instead of being appended to urlPath.
        regionService.addRegionParameters(params);

        return httpService
                .get(urlPath, params, NewsFeedModel.class);
    }

    public NewsFeedModel getNews(int limit, int offset, List<String> types) {
        String urlPath = getServerPrefixURL() + "feeds/starwars/items";
        return getNewsFeed(urlPath, limit, offset, types);
    }

    public NewsFeedModel getFeatured(List<String> types) {
        String urlPath = getServerPrefixURL() + "feeds/starwars/featured";
        // -1 for both means neither limit nor offset is sent, so only types can narrow the
        // request.
        return getNewsFeed(urlPath, -1, -1, types);
    }

    public NewsFeedModel getVideos() {
        String urlPath = getServerPrefixURL() + "feeds/swvideo/items";
        return getNewsFeed(urlPath, -1, -1, null);
    }

    public NewsFeedModel getFeaturedVideos() {
        String urlPath = getServerPrefixURL() + "feeds/swvideo/featured";
        // 0 and 0 give the same query as -1 in getVideos: no limit and no offset.
        return getNewsFeed(urlPath, 0, 0, null);
    }

    /**
     * Returns the raw body for any URL. No endpoint prefix or region is added, so urlPath must be
     * complete.
     */
    public String get(String urlPath) {
        return httpService.getString(urlPath, null);
    }

    /**
     * Delegates straight to the injected HttpClient; serverPrefixUrl is not reset.
     */
    public void flush() {
        httpClient.flush();
    }

    /**
     * Uses a separate endpoint resource, api_avatar, taken whole rather than joined to the API
     * prefix. It sends a fixed set of query parameters and no region, and parses the body as an
     * Avatar array.
     */
    public Avatar[] getAvatarList() {
        String urlPath = context.getResources().getString(R.string.api_avatar);
        Map<String, String> params = new HashMap<String, String>();
        params.put("product", "STARWARS");
        params.put("fields", "_all");
        params.put("size", "MEDIUM");
        params.put("pixeldensity", "HIGH");
        params.put("orientation", "PORTRAIT");
        params.put("crop", "FULL");


        return httpService.get(urlPath, params, Avatar[].class);
    }

    /**
     * Overwrites the named private file on each call, because MODE_PRIVATE without append
     * truncates it, and logs the full JSON at debug level first. Any exception, including one from
     * a null json, is logged as a warning and swallowed.
     */
    private void cacheJsonToFile(String json, String cacheFileLocation) {
        try {
            LogInstrumentation.d(ME,"writing json cache "+json);
            FileOutputStream fos = null;
            fos = context.openFileOutput(cacheFileLocation, Context.MODE_PRIVATE);
            fos.write(json.getBytes());
            fos.close();
        } catch (Exception e) {
            Log.w(StarWarsDataService.ME, e);
        }
    }

    public SoundboardFeedModel getSoundboardMetadata() {
        String urlPath = getServerPrefixURL() + "modules/soundboardMetadata";
        urlPath = regionService.appendRegionParameter(urlPath);
        return httpService.get(urlPath, SoundboardFeedModel.class);
    }

    public UserActivityStatus getUserActivityStatus(String userId, String prosUuid) {
        // userId and prosUuid are concatenated unencoded into the path, and the region parameter
        // is appended after them.
        String urlPath = getServerPrefixURL() + "users/" + userId + "/activities/" + prosUuid + "/status";
        urlPath = regionService.appendRegionParameter(urlPath);
        return httpService.get(urlPath, UserActivityStatus.class);
    }

    /**
     * Posts an empty map as the body. It returns false only when HttpClientException is thrown,
     * after logging its response code; other exceptions reach the caller.
     */
    public Boolean postUserActivity(String userId, String prosUuid){
        String urlPath = getServerPrefixURL() + "users/" + userId + "/activities/" + prosUuid;
        urlPath = regionService.appendRegionParameter(urlPath);
        try {
            httpService.postString(urlPath, new LinkedHashMap<>());
        }
        catch (HttpClientException ex){
            LogInstrumentation.e(ME, "Error errorCode: " + ex.responseCode + ", message: " + ex.getMessage());
            return false;
        }
        return true;
    }

}
