/*
 * Routes JSON feature messages to resource operations and tracks the ones still in flight.
 * handleFeatureMessage reads an envelope's eventName and contents. A handler then builds a
 * ResourceOperation stamped with the feature name, its folder, the shared progress receiver and
 * this manager, and runs it on a new thread. Get operations are also kept in a concurrent map
 * keyed by identification and written to shared preferences; the removal methods drop them from
 * both and, once the map is empty, let the service stop. Static helpers build paths under a cache
 * directory that stays "/" until setDiskCacheDirectoryFromContext sets it.
 */
package com.evtetec.starwarshub_goo.resourcing;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton class acting as the resource management API. Resource requests are
 * sent to the ResourceManager and executed asynchronously, each
 * ResourceOperation on its own thread.
 */
public class ResourceManager {
    private static final String TAG = ResourceManager.class.getSimpleName();
    /**
     * Created when the class loads, so every caller of sharedInstance gets the same object and the
     * same active-operation map.
     */
    private static ResourceManager _sharedInstance = new ResourceManager();
    /**
     * Static, so one directory is shared by every path helper; until a Context is supplied, paths
     * come out as "//name".
     */
    private static String diskCacheDirectory = "/";

    private ResourceService resourceService = null;
    private ResourceProgressReceiver resourceProgressReceiver;

    /**
     * In-flight operations keyed by identification. A concurrent map lets operations running on
     * their own threads reach the removal and status methods while handlers add entries.
     */
    private Map<String, ResourceOperation> activeGroupResourceList = new java.util.concurrent.ConcurrentHashMap<String, ResourceOperation>();

    public static ResourceManager sharedInstance() {
        return _sharedInstance;
    }

    public static final boolean FileLocationMustBeSpecified = false;
    public static final boolean DefaultAllowCacheItem = false;

    private static boolean isAbsoluteFilePath(String filePath) {
        return filePath.startsWith("/") || filePath.startsWith("file://");
    }

    public static void setDiskCacheDirectoryFromContext(Context cxt) {
        diskCacheDirectory = cxt.getCacheDir().getAbsolutePath();
    }

    public static String getAbsoluteCacheDirectory() {
        return diskCacheDirectory;
    }

    /**
     * The character class strips backslashes, vertical bars, forward slashes and spaces, so "a
     * b/c" becomes "abc".
     */
    private static String removeInvalidFilenameCharacters(String filename) {
        if (filename != null) {
            return filename.replaceAll("[\\\\|\\/| ]", "");
        }
        return null;
    }

    /**
     * Because slashes are stripped, "group/file.png" becomes "<cache>/groupfile.png", never a
     * subdirectory; a name that strips to empty returns null.
     */
    public static String absolutePathWithAppendedFilename(String filename) {
        if (filename != null) {
            filename = removeInvalidFilenameCharacters(filename);
            if (filename.length() > 0) {
                return getAbsoluteCacheDirectory() + "/" + filename;
            }
        }
        return null;
    }

    public static boolean isCacheFile(String fileName) {
        if (fileName != null) {
            // The trailing slash in the prefix keeps the cache directory itself and siblings such
            // as "<cache>2/x" from counting.
            return fileName.startsWith(getAbsoluteCacheDirectory() + "/");
        }
        return false;
    }

    /**
     * Uniqueness comes only from the timestamp, with four-digit milliseconds, plus a random
     * decimal below 100000; nothing checks whether the file already exists.
     */
    public static String newUniqueAbsoluteCacheFile() {
        String baseName = getAbsoluteCacheDirectory();
        String random = "" + (Math.random() * 100000);
        Date d = new Date();
        String fileName = baseName + "/" + "cache_"
                + new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss.SSSS").format(d) + "." + random
                + ".cache";
        return fileName;
    }

    /**
     * Null gets a fresh unique cache file, and a path already under the cache directory is kept.
     * Anything else is joined to groupID and flattened, so "img.png" in group "g1" becomes
     * "<cache>/g1img.png".
     */
    public static String absoluteCacheFileFromRelativeOrAbsoluteOrNull(String fileNameOrNull,
            String groupID) {
        if (fileNameOrNull != null) {
            if (isCacheFile(fileNameOrNull)) {
                // absolute path with our cache directory .. ok as-is
                return fileNameOrNull;
            } else {
                String absolute = absolutePathWithAppendedFilename(groupID + "/" + fileNameOrNull);
                return absolute;
            }
        } else {
            return newUniqueAbsoluteCacheFile();
        }
    }

    /**
     * A feature name missing from ResourceFeature's map gives null, and that null is passed on as
     * the operation's folder.
     */
    private String directoryFromFeatureName(String featureName) {
        String subfolder = ResourceFeature.featureNamesToDirectories.get(featureName);
        return subfolder;
    }

    public ResourceService getResourceService() {
        return resourceService;
    }

    public void setResourceService(ResourceService resource) {
        this.resourceService = resource;
    }

    public int getCountActiveOperations() {
        return activeGroupResourceList.size();
    }

    /**
     * Returns the live map itself, so callers see later additions and removals.
     */
    public Map getActiveOperations() {
        return activeGroupResourceList;
    }

    /**
     * Stores newRequest and returns it, unless its identification is null or an entry exists and
     * replaceIfExisting is false; both of those cases leave the map unchanged and return null.
     */
    private ResourceOperation addGroupRequest(ResourceOperation newRequest, boolean replaceIfExisting) {
        ResourceOperation existing = null;
        String key = newRequest.identification;
        if (key != null) {
            existing = getGroupRequestFromGroupID(key);
            if (replaceIfExisting || existing == null) {
                activeGroupResourceList.put(key, newRequest);
                return newRequest;
            }
        }
        return null;
    }

    private ResourceOperation getGroupRequestFromGroupID(String identification) {
        if (identification != null) {
            ResourceOperation request = activeGroupResourceList.get(identification);
            return request;
        }
        return null;
    }

    /**
     * Returns the removed operation, or null when the id is null or not tracked.
     */
    private ResourceOperation removeGroupRequestFromGroupID(String identification) {
        if (identification != null) {
            ResourceOperation existing = getGroupRequestFromGroupID(identification);
            if (existing != null) {
                activeGroupResourceList.remove(identification);
                return existing;
            }
        }
        return null;
    }

    /**
     * The envelope needs a string eventName and an object contents. An unknown event name, a
     * missing field or invalid JSON is only logged. The method returns false on every path,
     * whatever was dispatched.
     */
    public boolean handleFeatureMessage(String message, String destinationFeature,
            ResourceRequestor requestor) {
        // Preferences open lazily from the first requestor that has a Context. Until then,
        // writeOperationRecord and deleteOperationRecord only queue their work.
        if (prefsResourceOperations == null) {
            if (requestor.getContext() != null) {
                prefsResourceOperations = requestor.getContext().getSharedPreferences(
                        "PendingResourceOperations", 0);
            }
        }
        LogInstrumentation.d(TAG, "HANDLE FEATURE MESSAGE: " + message);

        try {
            JSONObject messageEnvelope = new JSONObject(message);
            String eventName = JsonUtils.getStringFromJSON(messageEnvelope, "eventName", null);
            JSONObject content = JsonUtils
                    .getHashFromJSON(messageEnvelope, "contents", null);
            LogInstrumentation.d(TAG, "EVENT NAME: " + eventName);
            if (eventName != null && content != null) {
                switch (eventName) {
                case "RESOURCE_LIST":
                    LogInstrumentation.d(TAG, "LIST");
                    handleResourceRequestList(content, destinationFeature, requestor);
                    break;
                case "RESOURCE_REQUEST":
                    LogInstrumentation.d(TAG, "GET");
                    handleResourceRequestGet(content, destinationFeature, requestor);
                    break;
                case "RESOURCE_REMOVE":
                    LogInstrumentation.d(TAG, "REMOVE");
                    handleResourceRequestRemove(content, destinationFeature, requestor);
                    break;
                case "RESOURCE_CANCEL":
                    LogInstrumentation.d(TAG, "CANCEL");
                    handleResourceRequestCancel(content, destinationFeature, requestor);
                    break;
                }
            } else {
                LogInstrumentation.d(TAG, "CAN'T HANDLE - nulls");
            }
        } catch (JSONException e) {
            LogInstrumentation.d(TAG, e.getMessage());
        }
        return false;
    }

    private boolean handleResourceRequestList(JSONObject contentBody, String destinationFeature,
            ResourceRequestor requestor) {
        // A list request has no fixed subdirectory, so the operation gets a null directory.
        String directory = null;
        return handleResourceRequestListForDirectory(contentBody, destinationFeature, directory,
                requestor);
    }

    /**
     * List operations are neither tracked in the active map nor recorded in preferences; they only
     * run.
     */
    private boolean handleResourceRequestListForDirectory(JSONObject contentBody,
            String destinationFeature, String directory, ResourceRequestor requestor) {
        String featureName = getFeatureName(destinationFeature, requestor);

        String featureFolder = directoryFromFeatureName(featureName);
        ResourceOperation request = new ResourceOperation(contentBody, featureFolder, requestor);
        request.featureName = featureName;
        request.featureDirectory = featureFolder;
        request.directory = directory;
        request.operationType = ResourceOperation.Type.List;
        request.resourceProgressReceiver = resourceProgressReceiver;
        request.resourceManager = this;
        boolean good = executeOperation(request);
        return good;
    }

    /**
     * Returns true as soon as the thread starts; the operation's own outcome never reaches this
     * return value.
     */
    public boolean executeOperation(ResourceOperation request) {
        (new Thread(request, "T_Operation")).start();
        return true;
    }

    /**
     * An explicit destination wins; only a null destination falls back to the requestor's own
     * feature.
     */
    private String getFeatureName(String destinationFeature, ResourceRequestor requestor) {
        String featureName = destinationFeature;
        if (destinationFeature == null) {
            featureName = requestor.getFeature();
        }
        return featureName;
    }

    /**
     * Rejects a request with no items. Otherwise it tracks the operation, records it for recovery,
     * starts it and then starts the progress monitor if a receiver is registered.
     */
    private boolean handleResourceRequestGet(JSONObject contentBody, String destinationFeature,
            ResourceRequestor requestor) {
        String featureName = getFeatureName(destinationFeature, requestor);

        String featureFolder = directoryFromFeatureName(featureName);
        ResourceOperation request = new ResourceOperation(contentBody, featureFolder, requestor);
        LogInstrumentation.d(TAG, "GET: " + request.toString());
        request.featureName = featureName;
        request.featureDirectory = featureFolder;
        request.operationType = ResourceOperation.Type.Get;
        request.resourceProgressReceiver = resourceProgressReceiver;
        request.resourceManager = this;
        boolean goodtogo = request.itemCount() > 0;

        if (goodtogo) {
            // Replacing means a repeat Get with the same id supersedes the tracked one in the map.
            addGroupRequest(request, true);
            request.items.size();
            // Recording before the thread starts puts the write ahead of any later
            // deleteOperationRecord for this operation.
            writeOperationRecord(request);

            boolean good = executeOperation(request);
            if (resourceProgressReceiver != null) {
                resourceProgressReceiver.startMonitor();
            }
            return good;
        } else {
            LogInstrumentation.d(TAG, "NOT ABLE TO RESPOND .. SEND ERROR");
            return false;
        }
    }

    // Recovery of operations.
    private List<ResourceOperation> operationWrites = new ArrayList<ResourceOperation>();
    /**
     * Queued record deletions, also used as the lock that serialises deleteOperationRecord.
     */
    private List<ResourceOperation> operationDeletes = new ArrayList<ResourceOperation>();
    /**
     * Stays null until handleFeatureMessage gets a requestor with a Context.
     */
    private SharedPreferences prefsResourceOperations;

    /**
     * Queues the request, then flushes the whole queue when preferences exist. Each record is
     * stored as its source JSON under its identification, so a repeated id overwrites the earlier
     * record. apply writes asynchronously. With no preferences, entries wait for a later call.
     */
    private void writeOperationRecord(ResourceOperation request) {
        operationWrites.add(request);
        if (prefsResourceOperations != null) {
            for (int i = 0; i < operationWrites.size(); i++) {
                ResourceOperation r = operationWrites.get(i);
                String tuple = r.sourceJson;
                prefsResourceOperations.edit().putString(r.identification, tuple).apply();
            }
            operationWrites.clear();
        }
    }

    /**
     * Synchronized because the public removal methods can run on several threads at once; without
     * preferences, deletions stay queued until a later call.
     */
    private void deleteOperationRecord(ResourceOperation request) {
        synchronized (operationDeletes) {
            operationDeletes.add(request);
            if (prefsResourceOperations != null) {
                for (int i = 0; i < operationDeletes.size(); i++) {
                    ResourceOperation r = operationDeletes.get(i);
                    prefsResourceOperations.edit().remove(r.identification).apply();
                }
                operationDeletes.clear();
            }
        }
    }

    /**
     * Remove operations run at once and, like List, are neither tracked nor recorded.
     */
    private boolean handleResourceRequestRemoveForDirectory(JSONObject contentBody,
            String destinationFeature, String directory, ResourceRequestor requestor) {
        String featureName = getFeatureName(destinationFeature, requestor);

        String featureFolder = directoryFromFeatureName(featureName);
        ResourceOperation request = new ResourceOperation(contentBody, featureFolder, requestor);
        LogInstrumentation.d(TAG, "REMOVE: " + request.toString());
        request.featureName = featureName;
        request.featureDirectory = featureFolder;
        request.directory = directory;
        request.operationType = ResourceOperation.Type.Remove;
        request.resourceProgressReceiver = resourceProgressReceiver;
        request.resourceManager = this;
        boolean good = executeOperation(request); // immediate
        return good;
    }

    private boolean handleResourceRequestRemove(JSONObject contentBody, String destinationFeature,
            ResourceRequestor requestor) {
        String directory = null;
        return handleResourceRequestRemoveForDirectory(contentBody, destinationFeature, directory,
                requestor);
    }

    /**
     * With an empty item list, looks up the tracked operation with the same id and cancels it.
     * With items, or when nothing is tracked, the new request itself runs as a Cancel if it has an
     * id. For example, an empty-list cancel of "unity_get1" targets a still-tracked Get with that
     * id.
     */
    private boolean handleResourceRequestCancel(JSONObject contentBody, String destinationFeature,
            ResourceRequestor requestor) {
        String featureName = getFeatureName(destinationFeature, requestor);

        String featureFolder = directoryFromFeatureName(featureName);
        ResourceOperation request = new ResourceOperation(contentBody, featureFolder, requestor);
        ResourceOperation searchedForRequestWithId = null;
        if (request.itemCount() == 0) {
            searchedForRequestWithId = getGroupRequestFromGroupID(request.identification);
        }
        if (searchedForRequestWithId == null && request.identification != null) {
            searchedForRequestWithId = request;
        }
        if (searchedForRequestWithId != null) {
            LogInstrumentation.d(TAG, "cancel: " + searchedForRequestWithId.toString());
            request.featureName = featureName;
            request.featureDirectory = featureFolder;
            // The tracked operation is changed in place to Cancel and run again on a fresh thread.
            searchedForRequestWithId.operationType = ResourceOperation.Type.Cancel;
            searchedForRequestWithId.resourceProgressReceiver = resourceProgressReceiver;
            request.resourceManager = this;
            boolean good = executeOperation(searchedForRequestWithId);
            return good;
        } else {
            LogInstrumentation.d(TAG, "nothing to cancel");
            return false;
        }
    }

    private void checkExit() {
        LogInstrumentation.d(TAG, "tracking " + activeGroupResourceList.size() + " operations");
        // An empty map means no tracked work remains, so destroy lets the service stop.
        if (activeGroupResourceList.size() == 0) {
            // time to go, task is complete
            destroy();
        }
    }

    /**
     * checkExit runs even when the id was not tracked, so this call can still let the service
     * stop.
     */
    public void removeOperationWithId(String identification) {
        ResourceOperation request = removeGroupRequestFromGroupID(identification);
        if (request != null) {
            deleteOperationRecord(request);
        }
        checkExit();
    }

    /**
     * Unlike removeOperationWithId, the preference record is deleted even when the request was not
     * in the map.
     */
    public void removeOperation(ResourceOperation request) {
        removeGroupRequestFromGroupID(request.identification);
        deleteOperationRecord(request);
        checkExit();
    }

    /**
     * Removes every tracked operation whose URLs match exactly, not just the first. The concurrent
     * map's iterator tolerates these removals, and checkExit runs after each match.
     */
    public void removeOperationWithItems(List items) {
        // Must find exact match, partial matches not allowed.
        Collection<ResourceOperation> allRequests = activeGroupResourceList.values();
        Iterator<ResourceOperation> iterator = allRequests.iterator();
        while (iterator.hasNext()) {
            ResourceOperation r = iterator.next();
            if (r.itemUrlsMatchExactly(items)) {
                LogInstrumentation.d(TAG, "item match found, removing operation");
                removeGroupRequestFromGroupID(r.identification);
                deleteOperationRecord(r);
                checkExit();
            } else {
                LogInstrumentation.d(TAG, "item match not found");
            }
        }
    }

    /**
     * Only a registered service is told it can stop, and the monitor is stopped only in that case.
     */
    private void destroy() {
        if (resourceService != null) {
            resourceService.canStop(true);
            if (resourceProgressReceiver != null) {
                resourceProgressReceiver.stopMonitor();
            }
        }
    }

    /**
     * Hands the status to every tracked operation, collects those that report true and removes
     * them after the loop, so the map is not changed mid-iteration. It always returns 0.
     */
    public int setStatusForUri(String uriPath, int status, String localFilePath, long reference,
            long writeCount, String description) {
        // Integer arithmetic truncates, so 100 * 512 / 2048 gives 25 and 100 * 1 / 3 gives 33. A
        // writeCount of 0 or less gives 0.
        long percentage = writeCount > 0 ? 100 * reference / writeCount : 0;
        LogInstrumentation.d(TAG, "status: " + status + ", " + percentage + "% for uri " + uriPath);
        synchronized (activeGroupResourceList) {
            List<ResourceOperation> removeThese = new ArrayList<ResourceOperation>();
            Collection<ResourceOperation> allRequests = activeGroupResourceList.values();
            Iterator<ResourceOperation> iterator = allRequests.iterator();
            while (iterator.hasNext()) {
                ResourceOperation r = iterator.next();
                boolean remove = r.setStatusForUri(uriPath, status, localFilePath, reference,
                        writeCount, description);
                if (remove) {
                    removeThese.add(r);
                }
            }
            for (int i = 0; i < removeThese.size(); i++) {
                ResourceOperation r = removeThese.get(i);
                activeGroupResourceList.remove(r.identification);
            }
            return 0;
        }
    }

    /**
     * Does nothing while a receiver already exists, so repeated calls register only once.
     */
    public void registerDownloadReceiver(ResourceRequestor requestor) {
        if (resourceProgressReceiver != null) {
            return;
        }

        if (requestor != null) {
            resourceProgressReceiver = new ResourceProgressReceiver(requestor, this);
            IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);

            // From API 33, receivers registered at runtime must be declared exported or not;
            // exported here so download-complete broadcasts from DownloadManager can reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestor.getContext().registerReceiver(resourceProgressReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                requestor.getContext().registerReceiver(resourceProgressReceiver, intentFilter);
            }
            resourceProgressReceiver.startMonitor();
        }
    }

    /**
     * Exceptions are swallowed, for example the IllegalArgumentException from unregistering a
     * receiver that is not registered; the field is cleared only when unregistering succeeds.
     */
    public void unregisterDownloadReceiver(ResourceRequestor requestor) {
        try {
            if (resourceProgressReceiver != null) {
                requestor.getContext().unregisterReceiver(resourceProgressReceiver);
                resourceProgressReceiver.stopMonitor();
                resourceProgressReceiver = null;
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Sends a canned RESOURCE_LIST envelope through normal dispatch; the null destination means
     * the requestor's feature is used.
     */
    public void testResourceList(ResourceRequestor requestor) {
        String payload = "{\n"
                + "    \"eventName\": \"RESOURCE_LIST\",     "
                + "\"contents\": {" + "        \"id\": \"unity_0\"" + "    }\n"
                + "}";
        handleFeatureMessage(payload, null, requestor);
    }

    /**
     * Canned Get with id "unity_get2" and two assets, which testResourceCancel2 can later cancel.
     */
    public void testResourceGet2(ResourceRequestor requestor) {
        String payload = "{\n"
                + "    \"eventName\": \"RESOURCE_REQUEST\",\n"
                + "    \"contents\": {\n"
                + "        \"id\": \"unity_get2\",\n"
                + "        \"assetList\": [\n"
                + "            {\n"
                + "                \"id\": \"unity_6\",\n"
                + "                \"url\": \"http://download.wavetlan.com/SVV/Media/HTTP/H264/Other_Media/H264_test5_voice_mp4_480x360.mp4\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"id\": \"unity_7\",\n"
                + "                \"url\": \"http://download.wavetlan.com/SVV/Media/HTTP/MP4/ConvertedFiles/QuickTime/QuickTime_test8_5m19s_MPEG4SP_CBR_2056kbps_480x320_30fps_AAC-LCv4_CBR_16kbps_Stereo_11025Hz.mp4\"\n"
                + "            }\n" + "        ]\n" + "    }\n" + "}";
        handleFeatureMessage(payload, null, requestor);

    }

    /**
     * Canned Get with id "unity_get1" and seven assets, the target of testResourceCancel.
     */
    public void testResourceGet(ResourceRequestor requestor) {
        String payload = "{\n"
                + "    \"eventName\": \"RESOURCE_REQUEST\",\n"
                + "    \"contents\": {\n"
                + "        \"id\": \"unity_get1\",\n"
                + "        \"assetList\": [\n"
                + "            {\n"
                + "                \"id\": \"unity_1\",\n"
                + "                \"url\": \"http://www.cuteadorable.com/wp-content/uploads/2015/05/cuteadorable-kitty.jpg\",\n"
                + "                \"mimetype\": \"image/jpg\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"id\": \"unity_2\",\n"
                + "                \"url\": \"http://www.mrwallpaper.com/wallpapers/cute-kitty-1680x1050.jpg\",\n"
                + "                \"mimetype\": \"image/jpg\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"id\": \"unity_3\",\n"
                + "                \"url\": \"https://lh4.ggpht.com/M1XTibfCgpi5pgjSDb7kXDh21N8fpn-8evzQVAX-qGFhSyArDmSuCAv1pjVp4jbAt_g=h900\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"id\": \"unity_4\",\n"
                + "                \"url\": \"http://seattletwist.com/wp-content/uploads/awesomely-cute-kitten-1500.jpg\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"id\": \"unity_6\",\n"
                + "                \"url\": \"https:\\/\\/assets.example\\/api\\/downloadasset\\/StarWarsHubApp\\/rt0080_card_ui_81172abfe7e1978d649003d86?language=ge&screenSize=0320x0480&assetQuality=hq&deviceModel=iPhone&assetVersion=1\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"id\": \"unity_7\",\n"
                + "                \"url\": \"https:\\/\\/assets.example\\/api\\/downloadasset\\/StarWarsHubApp\\/idontreallyexistohno?language=ge&screenSize=0320x0480&assetQuality=hq&deviceModel=iPhone&assetVersion=1\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"id\": \"unity_5\",\n"
                + "                \"url\": \"http://cdn.buzznet.com/assets/users16/sampleuser/default/cute-kitty--large-msg-134166083465.jpg\"\n"
                + "            }\n" + "        ]\n" + "    }\n" + "}";
        handleFeatureMessage(payload, null, requestor);
    }

    /**
     * An empty asset list makes the cancel look up the tracked "unity_get1" operation.
     */
    public void testResourceCancel(ResourceRequestor requestor) {
        String payload = "{\n"
                + "    \"eventName\": \"RESOURCE_CANCEL\",\n"
                + "    \"contents\": {\n"
                + "        \"id\": \"unity_get1\",\n"
                + "        \"assetList\": [\n" + "            \n"
                + "        ]\n" + "    }\n" + "}";
        handleFeatureMessage(payload, null, requestor);
    }

    /**
     * An empty asset list makes the cancel look up the tracked "unity_get2" operation.
     */
    public void testResourceCancel2(ResourceRequestor requestor) {
        String payload = "{\n"
                + "    \"eventName\": \"RESOURCE_CANCEL\",\n"
                + "    \"contents\": {\n"
                + "        \"id\": \"unity_get2\",\n"
                + "        \"assetList\": [\n" + "            \n"
                + "        ]\n" + "    }\n" + "}";
        handleFeatureMessage(payload, null, requestor);
    }

    /**
     * Canned Remove naming three asset URLs.
     */
    public void testResourceRemove(ResourceRequestor requestor) {
        String payload = "{\n"
                + "    \"eventName\": \"RESOURCE_REMOVE\",\n"
                + "    \"contents\": {\n"
                + "        \"id\": \"unity_6\",\n"
                + "        \"assetList\": [\n"
                + "            {\n"
                + "                \"url\": \"http://www.cuteadorable.com/wp-content/uploads/2015/05/cuteadorable-kitty.jpg\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"url\": \"http://www.mrwallpaper.com/wallpapers/cute-kitty-1680x1050.jpg\"\n"
                + "            },\n"
                + "            {\n"
                + "                \"url\": \"https://lh4.ggpht.com/M1XTibfCgpi5pgjSDb7kXDh21N8fpn-8evzQVAX-qGFhSyArDmSuCAv1pjVp4jbAt_g=h900\"\n"
                + "            }\n" + "        ]\n" + "    }\n" + "}";
        handleFeatureMessage(payload, null, requestor);
    }

    /**
     * Canned Remove with an empty asset list and no URLs.
     */
    public void testResourceRemoveDirectory(ResourceRequestor requestor) {
        String payload = "{\n"
                + "    \"eventName\": \"RESOURCE_REMOVE\",\n"
                + "    \"contents\": {\n"
                + "        \"id\": \"unity_6\",\n"
                + "        \"assetList\": []\n" + "    }\n"
                + "}";
        handleFeatureMessage(payload, null, requestor);
    }

}
