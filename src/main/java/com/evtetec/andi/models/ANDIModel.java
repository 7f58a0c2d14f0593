/*
 * Holds one device-level record and turns it into indented JSON. The record has two random ids, a
 * map of per-package data strings and the time of the last change. Instances come only from
 * create(). Every add or remove on the map refreshes both timestamp fields, so the stored time
 * tracks the latest change. updateAppData wraps a string in a fresh AppData, checks its size, then
 * goes through addAppData, replacing any entry for the same package. Only fields marked @Expose
 * reach the JSON, because JsonUtils builds its Gson to skip the rest.
 */
package com.evtetec.andi.models;

import com.evtetec.andi.exceptions.AndiMaxAppDataSizeException;
import com.evtetec.andi.utils.DisposableANDIGenerator;
import com.evtetec.andi.utils.JsonUtils;
import com.evtetec.andi.utils.Logger;
import com.evtetec.andi.utils.RandomIdGenerator;
import com.google.gson.JsonElement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ANDIModel {

    static final String LAST_UPDATED = "last_updated";
    static final String HUMAN_READABLE_TS = "human_readable_ts";
    static final String APPS = "apps";
    static final String ANDIU = "andiu";
    static final String ANDID = "andid";
    public static final String DEFAULT_VERSION = "1";
    /**
     * Limit in whole kilobytes, checked by updateAppData after integer division, so up to 5119
     * bytes still pass.
     */
    private static final int MAX_APPSIZE = 4;

    @SerializedName(APPS)
    @Expose
    private Map<String, AppData> appsDataMap = new HashMap<String, AppData>();

    @SerializedName(ANDIU)
    @Expose
    private String andiu = RandomIdGenerator.getRandomId();

    @SerializedName(ANDID)
    @Expose
    private String andid = RandomIdGenerator.getRandomId();

    @SerializedName(LAST_UPDATED)
    @Expose
    private Long lastUpdatedTimestamp;

    @SerializedName(HUMAN_READABLE_TS)
    @Expose
    private String readableTimestampString;

    private String version = DEFAULT_VERSION;

    private ANDIModel() {
        updateTimestamp();
    }

    public static ANDIModel create() {
        return new ANDIModel();
    }

    private void updateTimestamp() {
        lastUpdatedTimestamp = System.currentTimeMillis();
        Timestamp ts = new Timestamp(lastUpdatedTimestamp);
        // Timestamp.toString gives the JDBC form yyyy-mm-dd hh:mm:ss.fffffffff, kept beside the
        // millisecond value.
        readableTimestampString = String.valueOf(ts);
    }

    public void addAppData(String packageName, AppData appData) {

        if(packageName == null) {
            Logger.logd("Invalid parameter. will not add data to map");
            return;
        }

        AppData toAdd = appData;
        // A null payload is replaced by an empty AppData for the package, so this method never
        // puts a null value in the map.
        if(appData == null) {
            toAdd = new AppData(packageName);
        }
        appsDataMap.put(packageName, toAdd);
        updateTimestamp();
    }

    public void updateAppData(String packageName, String appData) throws AndiMaxAppDataSizeException {

        AppData toAdd = new AppData(packageName);               // create new
        toAdd.updateData(appData);                              // set data

        // Integer division by 1024 rounds down: 5120 bytes gives 5 and is rejected, while 5119
        // bytes gives 4 and is kept. The byte count uses the platform default charset.
        int numkB = (toAdd.data.getBytes().length / 1024);

        if(numkB > MAX_APPSIZE) {
            throw new AndiMaxAppDataSizeException();
        } else {
            addAppData(packageName, toAdd);                     // override if exists
        }
    }

    public void removeAppData(String packageName) {

        if(packageName == null) {
            Logger.logd("cannot remove app data with null package name");
        }

        appsDataMap.remove(packageName);
        updateTimestamp();
    }

    public String getAndiu() {
        return andiu;
    }

    public String getAndid() {
        return andid;
    }

    public Long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Derived from andid plus the current date stamp, so the result changes when the month, year
     * or half-year interval changes, while andid itself stays fixed.
     */
    public String getDandi() {
        return DisposableANDIGenerator.generateID(andid);
    }

    public Map<String, AppData> getAppDataMap() {
        return appsDataMap;
    }

    public AppData getAppData(String packageName) {
        return appsDataMap.get(packageName);
    }

    public String getJsonStr() {
        String jsonStr;

        try {
            JsonElement elem = JsonUtils.toJsonTree(this, ANDIModel.class);
            // The Gson tree is reparsed into org.json only to pretty-print it with a four-space
            // indent. On a JSONException the result is an empty string.
            JSONObject object = new JSONObject(elem.toString());
            jsonStr = object.toString(4);
        } catch (JSONException e) {
            Logger.loge(e.getMessage());
            jsonStr = new String();
        }

        return jsonStr;
    }

    //---------------------------------------inner class -----------------------------------------//

    public static class AppData {

        static final String APP_DATA = "appData";

        /**
         * Not exposed, so Gson leaves it out of the JSON, and it stays null in AppData read back
         * through JsonUtils.
         */
        private String packageName;

        @Expose
        private long timestamp;

        @SerializedName(APP_DATA)
        @Expose
        private String data;

        public AppData(String packageName ) {

            // With a null name every field keeps its default: timestamp 0 and data null.
            if(packageName == null) {
                Logger.loge("Package name must not be null");
            } else {
                this.packageName = packageName;
                this.timestamp = System.currentTimeMillis();
                this.data = "";
            }
        }

        public String getPackageName() {
            return packageName;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getData() {
            return data;
        }

        public void updateData(String data) {
            this.data = data;
            timestamp = System.currentTimeMillis();
        }

    }
}
