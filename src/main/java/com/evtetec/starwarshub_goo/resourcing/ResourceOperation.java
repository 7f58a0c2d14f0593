/*
 * Tracks one resource request for a feature directory: listing files, getting downloads, removing
 * files or cancelling downloads. Items come from a request JSON, from files on disk or from
 * DownloadManager rows, and run() performs the action chosen by operationType. Status callbacks
 * from downloads are routed to items through three lookup maps (url, download url, file path), and
 * the results become JSON progress events for the ResourceRequestor. Two SharedPreferences stores
 * keep queue-id groups, redirects and url/file mappings, so a later operation can find downloads
 * started by this one. Once every item is completed, sendFinalProgressIfIndicated sends a single
 * summary and removes the operation from its ResourceManager; after that, sendMessageToRequestor
 * drops all further messages. A caller must construct the operation, set its type and then call
 * run().
 */
package com.evtetec.starwarshub_goo.resourcing;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.evtetec.starwarshub_goo.R;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the Runnable that performs the request and as the ResourceEventListener that
 * receives per-url download status for it.
 */
public class ResourceOperation implements ResourceEventListener, Runnable {

	
	/**
	 * Preference store keyed directly by url; an entry is removed when its item completes or when
	 * no download gets queued.
	 */
	public static String PREFERENCES_DATA_DOWNLOAD = "DataDownload";

	/**
	 * Preference store that holds every prefixed key below, so each kind of record can live in one
	 * file without key clashes.
	 */
	public static String PREFERENCES_DATA_DOWNLOAD_GROUPS = "DataDownloadGroups";
	
	/**
	 * Prefix for a comma-separated list of DownloadManager queue ids saved under an operation
	 * identification, for example "groups.<id>" -> "12,13".
	 */
	public static String PREFIX_GROUPS = "groups.";
	
	/**
	 * Prefix mapping an item url to the different download url that was queued for it.
	 */
	public static String PREFIX_REDIRECTS = "redirects.";

	/**
	 * Prefix mapping a downloaded file path to the item url, written when the download succeeds.
	 */
	public static String PREFIX_FILES_TO_URLS = "files_to_urls.";

	/**
	 * Prefix mapping an item url to its file path, read back when removing an item that has no
	 * file.
	 */
	public static String PREFIX_URLS_TO_FILES = "urls_to_files.";

	public String featureDirectory;
	
	public String featureName; //this is the name that can be specified by higher level requestors to identify the feature.
	
	public String directory;
	
	public String sourceJson;
	
	/**
	 * Null until checkCreateItems runs; requestRemoveItems treats null differently from an empty
	 * list and clears the whole feature directory.
	 */
	public ArrayList<ResourceItem> items;

	public boolean success;
	
	public boolean allItemsCompleted = false;
	
	/**
	 * Both totals are recomputed as sums over the items each time a progress JSON is built.
	 */
	public long bytesTotal;

	public long bytesLoaded;

	public String error;

	/**
	 * Comes from the request "id" or is generated as featureDirectory_N; it also keys the saved
	 * queue-id group and prefixes default item ids.
	 */
	public String identification;

	private String ME = "ResourceOperation";

	/**
	 * When true, running updates report the whole operation instead of one item; the JSON
	 * constructor defaults it to true.
	 */
	private boolean aggregateProgress = false;

	/**
	 * Lookup tables for routing callbacks; a later item with the same key replaces the earlier map
	 * entry, while both items stay in the list.
	 */
	private Map<String, ResourceItem> mapUrlsToItems = new HashMap<String, ResourceItem>();

	private Map<String, ResourceItem> mapDownloadUrlsToItems = new HashMap<String, ResourceItem>();

	private Map<String, ResourceItem> mapPathsToItems = new HashMap<String, ResourceItem>();

	/**
	 * When true, generateOutputs leaves out items whose final disposition was already sent on its
	 * own, except while the final summary is built.
	 */
	private boolean omitItemsWithFinalDispositionTrue = false;

	/**
	 * When true, a summary is sent once all items complete, and later messages are suppressed.
	 */
	private boolean sendFinalSummaryAvailability = true;

	private boolean sendingFinalSummary = false; //set when sending, so that items report finalDisposition, even when filtered out by omitItemsWithFinalDispositionTrue

	private boolean finalSummarySent = false; //will be set after the final summary available has been sent.

	/**
	 * Sent as "success" in every progress JSON; cleared by item errors, by removals that delete
	 * nothing and by cancels that cancel nothing.
	 */
	private boolean operationSuccess = true;

	/**
	 * When true, each item gets its own availability message as soon as it finishes or is found
	 * not to need a download.
	 */
	private boolean sendPartialAvailability = false;

	/**
	 * Last JSON passed on by sendProgress; a new output that equals it is not sent.
	 */
	private JSONObject lastProgress;

	/**
	 * Item array built by generateOutputs(true) and reused in whole-operation messages.
	 */
	private JSONArray currentItemArray;

	public String downloadTitle = "Receiving transmission..";

	/**
	 * When true, a Get operation's summary becomes RESOURCE_ERRORED if any item is not fully
	 * available.
	 */
	private boolean testingGlobalResourceError = true;

	private boolean cancelOperationCompleted = false;

	private boolean removeOperationCompleted = false;

	private ResourceHelper resourceHelper;
	
	private SharedPreferences dataPreferencesGroup;
	
	private SharedPreferences dataPreferences;
	
	/**
	 * Static, so it is shared by every operation in the process and generated ids never repeat
	 * across features.
	 */
	private static int operationIndex;
	
	private String defaultDownloadTitle = "Receiving Transmission..";
	
	public boolean useCache = true;
	
	private ResourceRequestor resourceRequestor;
	
	/**
	 * Optional; when present, queued download ids are registered with it and it is handed to
	 * cancellation.
	 */
	public ResourceProgressReceiver resourceProgressReceiver;
	
	private DownloadManager downloadManager;
	
	private String resourcesSubdirectory;
	
	/**
	 * Must be set before run(); it selects the request method and the event name used in progress
	 * messages.
	 */
	public Type operationType;

	public Object reference;

	/**
	 * Optional owner; the operation removes itself from it once it has finished.
	 */
	public ResourceManager resourceManager;

	public enum Type {
		Unknown,
		List,
		Get,
		Remove,
		Cancel
	}

	
	/**
	 * initFromRequestor runs first so that the default title resource is loaded before
	 * "downloadTitle" falls back to it. Each assetList entry with a file or url becomes an item,
	 * and an item without an id gets "<id>_<index>", e.g. "abc_2". The request JSON itself is
	 * tagged with "feature" and kept as sourceJson.
	 */
	public ResourceOperation(JSONObject json, String featureDirectory, ResourceRequestor resourceRequestor) {
		initFromRequestor(resourceRequestor);
		
		this.featureDirectory = featureDirectory;
		String id = JsonUtils.getStringFromJSON(json, "id", null);
		// nextUniqueID reads featureDirectory, which is assigned just above.
		this.identification = id == null ? nextUniqueID() : id;
		this.featureDirectory = featureDirectory;
		this.error = JsonUtils.getStringFromJSON(json, "error", null);
		this.success = JsonUtils.getBooleanFromJSON(json, "success", false);
		this.bytesLoaded = JsonUtils.getLongFromJSON(json, "bytesLoaded", 0);
		this.bytesTotal = JsonUtils.getLongFromJSON(json, "bytesTotal", 0);
		this.aggregateProgress = JsonUtils.getBooleanFromJSON(json, "aggregateProgress", true);
		this.downloadTitle = JsonUtils.getStringFromJSON(json, "downloadTitle", defaultDownloadTitle);
		this.items = null;
		JSONArray assetsJson = JsonUtils.getArrayFromJSON(json, "assetList", null);
		if(assetsJson != null){
			for (int i = 0, n=assetsJson.length(); i < n; i++) {
				JSONObject assetJson = JsonUtils.getObjectFromJSONArray(assetsJson, i, null);
				ResourceItem item = new ResourceItem(assetJson, this.useCache);
				// Entries with neither a file nor a url are dropped, but i still advances, so
				// generated ids keep the original index and may skip numbers.
				if (item.file != null || item.url != null) {
					if (item.identification == null) {
						item.identification = identification+"_"+i;
					}
					this.addItem(item);
				}
			}
		}
		
		try {
			//save the source json and feature
			json.put("feature", featureDirectory);
			sourceJson = !(json instanceof JSONObject)?json.toString():JSONObjectInstrumentation.toString(json);
		} catch (JSONException e) {
			LogInstrumentation.d(ME, "error adding feature name to source JSONObject");
		}
	}
	
	/**
	 * Increments the shared counter, so two features might get ids such as feat_1 and other_2
	 * rather than both getting _1.
	 */
	private int getNextOperationIndex() {
		operationIndex++;
		return operationIndex;
	}
	
	private String nextUniqueID() {
		return featureDirectory+"_"+getNextOperationIndex();
	}
	
	/**
	 * Builds an empty operation whose items are added through addItem; identification and
	 * featureDirectory stay null here.
	 */
	public ResourceOperation(ResourceRequestor requestor) {
		initFromRequestor(requestor);
	}
	
	/**
	 * Every other method relies on the helper, the two preference stores and DownloadManager set
	 * here, so each constructor calls this first.
	 */
	private void initFromRequestor(ResourceRequestor requestor) {
		Context context = requestor.getContext();
		LogInstrumentation.d(ME, "initializing from requestor, context : " + context);
		resourceHelper = new ResourceHelper(context);
		dataPreferencesGroup = context.getApplicationContext().getSharedPreferences(PREFERENCES_DATA_DOWNLOAD_GROUPS, Context.MODE_PRIVATE);
		dataPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_DATA_DOWNLOAD, Context.MODE_PRIVATE);
		downloadManager = (DownloadManager)context.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
		resourceRequestor = requestor;
		defaultDownloadTitle = context.getResources().getString(R.string.asset_management_default_download_title);
	}
	
	private void checkCreateItems() {
		if(items == null) {
			items = new ArrayList<ResourceItem>();
		}
	}

	/**
	 * Indexes the item by url and by file path for callback lookup; always returns true.
	 */
	public boolean addItem(ResourceItem item) {
		checkCreateItems();
		items.add(item);
		if(item.url != null) {
			mapUrlsToItems.put(item.url, item);
		}
		if (item.file != null) {
			mapPathsToItems.put(item.file, item);
		}
		return true;
	}
	
	/**
	 * Returns null for an index past the end or when there are no items.
	 */
	public ResourceItem getItem(int index) {
		if(items != null && index < items.size()) {
			return items.get(index);
		}
		return null;
	}
	
	/**
	 * Tries the original url first and then the download url registered at queue time, so
	 * callbacks carrying either one resolve to the same item.
	 */
	private ResourceItem getItemWithUrl(String url) {
		ResourceItem item = mapUrlsToItems.get(url);
		if (item == null) {
			item = mapDownloadUrlsToItems.get(url);
		}
		return item;
	}
	
	/**
	 * Only items already present receive the type; items added later do not get it from here.
	 */
	public void setOperationType(Type operationType) {
		this.operationType = operationType;
		if (items != null) {
			for (int i = 0, n=items.size(); i < n; i++) {
				items.get(i).setOperationType(operationType);
			}
		}
	}
	
	public int itemCount() {
		return items != null? items.size():0;
	}
	
	public String toString() {
		String str = "[Item: " + identification +  " (" + itemCount() + ") "+ bytesLoaded+"/"+bytesTotal +"]";
		for (int i = 0, n= itemCount(); i < n; i++) {
			ResourceItem item = getItem(i);
			str += "  " + item.toString() + "\n";
		}
		return str;
	}

	/**
	 * Handles List: every feature file not currently downloading becomes an item, and one
	 * RESOURCE_AVAILABLE message carries them all. The operation then leaves the manager, since no
	 * callbacks will follow.
	 */
	public void requestListItems() {
		//list the feature's files, leaving out those still being downloaded
		List<File> currentlyDownloadingFiles = resourceHelper.getCurrentlyDownloadingFiles();
		createItemsFromSpecifiedDirectoryExceptTheseFiles(currentlyDownloadingFiles);
		sendMessageToRequestor(basicOperationProgress("RESOURCE_AVAILABLE"));
		if (resourceManager != null) {
			resourceManager.removeOperation(this);
		}
	}
	
	/**
	 * A non-null request means a download was queued: its id is collected for cancellation,
	 * redirects and the url-to-file path are stored, and the receiver watches the id. A null
	 * request means nothing was queued, and the item is reported at once. If no item was queued,
	 * which includes an empty list (0 == 0), the summary is tried immediately; otherwise the ids
	 * are saved under this operation's id.
	 */
	public void requestGetItems() {
		List<Long> groupedDownloadQueueIds = new ArrayList<Long>();
		List<ResourceItem> unavailableItems = new ArrayList<ResourceItem>();
		checkCreateItems();
		
		for (int i = 0; i < items.size(); i++) {

			ResourceItem item = items.get(i);
			// Items without their own title inherit the operation title.
			if (item.downloadTitle == null) {
				item.downloadTitle = downloadTitle;
			}
			String path = item.file;
			ResourceHelper.DownloadRequest downloadRequest = resourceHelper.queueDownload(item.url, path, featureDirectory, true, item);
			if(downloadRequest != null) {
				groupedDownloadQueueIds.add(downloadRequest.queueId);
				if (item.downloadUrl != null) {
					mapDownloadUrlsToItems.put(item.downloadUrl, item);
					// A redirect is stored only when the download url differs from the url, so
					// findFinalRedirectUri can later return the address that was actually queued.
					if(!item.downloadUrl.equals(item.url)) {
						dataPreferencesGroup.edit().putString(PREFIX_REDIRECTS + item.url, item.downloadUrl).apply();
					}
					if(downloadRequest.destinationPath != null) {
						//simple record of the latest path for a url
						dataPreferencesGroup.edit().putString(PREFIX_URLS_TO_FILES + item.url, downloadRequest.destinationPath).apply();
					}				}
				if (resourceProgressReceiver != null) {
					LogInstrumentation.d(ME, "download, monitoring id: " + downloadRequest.queueId + ", url: "+item.url + ", dlUrl: " +   item.downloadUrl  );
					resourceProgressReceiver.addDownloadId(downloadRequest.queueId);
				}
			} else {
				//no download was queued, so drop any retained entry for this download url
				dataPreferences.edit().remove(item.downloadUrl).apply();
				
				unavailableItems.add(item);
				if(sendPartialAvailability) {
					sendMessageToRequestor(basicOperationProgress("RESOURCE_AVAILABLE", item));
				}
			}
		}
		// These RESOURCE_PROGRESS messages go straight to basicOperationProgress, so they are not
		// filtered by alertEventProgress the way sendProgress filters.
		for (int i = 0; i < unavailableItems.size(); i++) {
			sendMessageToRequestor(basicOperationProgress("RESOURCE_PROGRESS", unavailableItems.get(i)));
		}
		// When at least one item was queued, completion arrives later through the status
		// callbacks.
		if(unavailableItems.size() == items.size()) {
			sendFinalProgressIfIndicated();
		} else { 
			storeQueueIdsUnderGroupId(groupedDownloadQueueIds, identification);
		}
		
	}
	
	/**
	 * Joins the ids with commas, e.g. [12, 13] becomes "12,13" under "groups." plus the id.
	 */
	private void storeQueueIdsUnderGroupId(List<Long> queueIds, String id) {
		StringBuffer val = new StringBuffer();
		for (int i = 0; i < queueIds.size(); i++) {
			if (i > 0) {
				val.append(",");
			}
			val.append(queueIds.get(i));
		}
		dataPreferencesGroup.edit().putString(PREFIX_GROUPS+id, val.toString()).apply();
	}
	
	//using this on completion of the group.
	private void deleteQueueIdsForGroupId(String id) {
		if (dataPreferencesGroup != null) {
			dataPreferencesGroup.edit().remove(PREFIX_GROUPS+id).apply();
		}
	}
	
	/**
	 * A missing or empty entry gives an empty list; tokens that are not numbers are logged and
	 * skipped, so "12,x,13" yields [12, 13].
	 */
	private List<Long> retrieveQueueIdsFromGroupId(String id) {
		List<Long> queueIds = new ArrayList<Long>();
		String val = dataPreferencesGroup.getString(PREFIX_GROUPS+id, null);
		if (val != null && val.length() > 0) {
			String[] qids = val.split(",");
			for (int i = 0; i < qids.length;i++) {
				try {
					Long qid = Long.parseLong(qids[i]);
					queueIds.add(qid);
				} catch (NumberFormatException nfe) {
					LogInstrumentation.d(ME, qids[i] +" was not a queue id");
				}
			}
		}
		return queueIds;
	}

	/**
	 * Returns the url recorded for this path by onItemAvailable, or null if none was recorded.
	 */
	private String getLatestUrlForFilePath(String path) {
		if (dataPreferencesGroup != null) {
			return dataPreferencesGroup.getString(PREFIX_FILES_TO_URLS+path, null);
		}
		return null;
	}
	
	/**
	 * Rebuilds an item from the DownloadManager row's uri and local filename; an id with no row
	 * adds nothing, and the cursor is closed either way.
	 */
	private void addItemFromQueueId(long qid) {
	    // Query row with that ID.
		DownloadManager.Query query = new DownloadManager.Query();
		query.setFilterById(qid);
	    Cursor cursor = downloadManager.query(query);

	    // Check it actually returned a row
	    if (cursor.moveToFirst()) {
	    	int uriIndex = cursor.getColumnIndex(DownloadManager.COLUMN_URI);
	    	int localPathIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);
	     
	    	String url = cursor.getString(uriIndex);
	    	String localPath = cursor.getString(localPathIndex);
	    	ResourceItem item = new ResourceItem();
	    	item.url = url;
	    	item.file = localPath;
	    	addItem(item);
	    }
	    cursor.close();
	}

	
	//at this point, returns the latest url
	private String findFinalRedirectUri(String originalUrl) {
		// Falls back to the url itself when no redirect was stored, so the result is null only
		// when originalUrl is null.
		String newUrl = dataPreferencesGroup.getString(PREFIX_REDIRECTS + originalUrl, originalUrl);
		return newUrl;
	}

	/**
	 * Drops the stored redirect once the download for that url has been cancelled.
	 */
	private void removeFinalRedirectUri(String currentUrl) {
		dataPreferencesGroup.edit().remove(PREFIX_REDIRECTS+currentUrl).apply();
	}

	
	/**
	 * The helper's result is read as 1 cancelled, 3 not cancelled and 2 not found. After the loop
	 * the operation is removed from the manager, by id when items were rebuilt from saved ids and
	 * by the items otherwise. When sendMessage is true it also removes itself and sends a
	 * RESOURCE_AVAILABILITY summary.
	 */
	public void requestCancelItems(boolean sendMessage) {
		LogInstrumentation.d(ME, "cancel request received:");
		boolean useSavedQueueIds = false;
		if (items == null || items.size() == 0) {
			//no items given, so rebuild them from the queue ids saved for this group
			useSavedQueueIds = true;
			List<Long> queueIds = retrieveQueueIdsFromGroupId(identification);
			for (int i = 0; i < queueIds.size();i++) {
				long qid = queueIds.get(i);
				addItemFromQueueId(qid);
			}

		}
		if (items != null && items.size() > 0) {
			boolean successOnAny = false;

			for (int i = 0; i < items.size(); i++) {
				ResourceItem item = items.get(i);
				String dUrl = null;
				
				//resolve the item url through any stored redirect to get the download url
					String finalUrl = findFinalRedirectUri(item.url);
					// Keeps downloadUrl on the redirected address, which requestRemoveItems
					// prefers when it deletes by url.
					if (finalUrl != null && !finalUrl.equals(item.downloadUrl)) {
						item.downloadUrl = finalUrl;	
					}
					 
					dUrl = finalUrl;
				
				
				// An item with no url to cancel is treated as result 2, not found.
				int result = dUrl != null ? resourceHelper.cancelDownloadRequest(dUrl, resourceProgressReceiver) : 2;

				if (result == 1) {
					item.cancelled = true;
					item.completed = true;
					removeFinalRedirectUri(item.url);
					LogInstrumentation.d(ME, "cancel result:  download canceled");
					successOnAny = true;
				} else if (result == 3) {
					item.cancelled = false;
					LogInstrumentation.d(ME, "cancel result:  download not canceled");
				} else if (result == 2) {
					item.cancelled = false;
					LogInstrumentation.d(ME, "cancel result:  download not found");
				}

			}
			// For Cancel, success means at least one item was cancelled; results of only 2 and 3
			// give false.
			if (this.operationType == Type.Cancel) {	
				operationSuccess = successOnAny;
				sendMessageToRequestor(basicOperationProgress("RESOURCE_CANCELLED", null));
			}
			if (useSavedQueueIds) {
				
				deleteQueueIdsForGroupId(identification);
				//this was the local-saved id, so kill the operation in the resourcemanager, too.
				if (resourceManager != null) {
					resourceManager.removeOperationWithId(identification);
				}
			} else {
				//passed in the items array directly, so just kill those
				resourceManager.removeOperationWithItems(items);
			}

		} else {
			// With nothing to cancel, the operation counts as failed.
			operationSuccess = false;
			if (this.operationType == Type.Cancel) {	
				sendMessageToRequestor(basicOperationProgress("RESOURCE_CANCELLED", null));
			}
		}
		// For Remove this runs with sendMessage false, which leaves manager removal and the
		// availability message to requestRemoveItems.
		if (sendMessage) {
			if (resourceManager != null) {
				resourceManager.removeOperation(this);
			}
		}
		if (sendMessage) {
			sendMessageToRequestor(basicOperationProgress("RESOURCE_AVAILABILITY", null));
		}
	}
	
	/**
	 * Remove cancels pending downloads before deleting files. Cancel also deletes files, but its
	 * cancel step sends the closing messages, while the remove step still sends RESOURCE_REMOVED.
	 * Any exception, including one from a null operationType, is logged, stored in error and
	 * reported as RESOURCE_ERRORED with success false.
	 */
	public void run() {
		try {
		
			if (this.operationType.equals(Type.Remove)) {
				requestCancelItems(false);
				requestRemoveItems(true);
			} else if (this.operationType.equals(Type.Cancel)) {
				requestCancelItems(true);
				requestRemoveItems(false);
			} else if (this.operationType.equals(Type.List)) {
				requestListItems();
			} else if (this.operationType.equals(Type.Get)) {
				requestGetItems();
			}
		} catch (Exception e) {
			LogInstrumentation.d(ME, "error executing operation " + e.getMessage());
			e.printStackTrace();
			error = e.getMessage();
			operationSuccess = false;
			sendMessageToRequestor(basicOperationProgress("RESOURCE_ERRORED"));
		}
	}
	
	/**
	 * A removed item reads as successful and completed, with zero bytes, so it does not hold back
	 * the totals or the summary.
	 */
	private void markItemRemoved(ResourceItem item) {
		item.bytesTotal = 0;
		item.bytesLoaded = 0;
		item.success = true;
		item.removed = true;
		item.completed = true;

	}

	/**
	 * A path that does not exist as given is searched for inside the feature, and an item with
	 * only a url is deleted by its download url or url. When items is null, the feature directory
	 * contents are deleted instead. Success is false whenever deletedResources ends empty.
	 */
	public void requestRemoveItems(boolean sendMessage) {
		operationSuccess = true;
		List<Object> deletedResources = new ArrayList<Object>();
		if (items != null) {
			for (int i = 0; i < items.size(); i++) {
				ResourceItem item = items.get(i);
				String path = null;
				if (item.file == null) {
					// Falls back to the path last recorded for the url; item.file stays null when
					// none was stored.
					path = dataPreferencesGroup.getString(PREFIX_URLS_TO_FILES + item.url, null);
					item.file = path;
				}
				List<File> filesDeleted = null;
				if (item.file != null) {
					LogInstrumentation.d(ME, "remove file" + item.file);
					File path5 = new File(item.file);
					if (!path5.exists()) {
						//not found directly, so look for it within the feature
						filesDeleted = resourceHelper.deleteWithinFeature(featureDirectory, item.file, useCache);
						LogInstrumentation.d(ME, "remove " + item.file + ", " + filesDeleted.size() + " affected");
						if (filesDeleted.size() > 0) {
							markItemRemoved(item); //state updated
						}
						deletedResources.addAll(filesDeleted);
					} else {
						// A failed delete leaves the item unmarked and adds nothing to
						// deletedResources.
						boolean fileDeleted = path5.delete();
						filesDeleted = null;
						if (fileDeleted) {
							markItemRemoved(item); //state updated
							deletedResources.add(path5);
						}
					}
				} else if (item.url != null) {
					String url = item.downloadUrl != null? item.downloadUrl: item.url;
					LogInstrumentation.d(ME, "remove url" + url);
					filesDeleted = resourceHelper.deleteWithinFeature(featureDirectory, Uri.parse(url), this.useCache);
					LogInstrumentation.d(ME, "remove " + url + ", " + filesDeleted.size() + " affected");
					deletedResources.addAll(filesDeleted);
					if (filesDeleted.size() > 0) {
						markItemRemoved(item);
					}
				} else {
					//nothing to delete
					filesDeleted = null;
				}
				if (filesDeleted != null && filesDeleted.size() > 0) { 
					item.removed = true;
				}
			}
		} else {
			resourceHelper.deleteFeatureDirectoryContents(this.featureDirectory, this.useCache);
		}
		if (deletedResources.size() == 0) {
			operationSuccess = false;

		}
		
		// Only the call with sendMessage true removes the operation, so a Cancel run leaves that
		// to requestCancelItems.
		if (resourceManager != null && sendMessage) {
			resourceManager.removeOperation(this);
		}

		// RESOURCE_REMOVED is sent even when nothing was deleted, and then it carries success
		// false.
		sendMessageToRequestor(basicOperationProgress("RESOURCE_REMOVED", null));
		if (sendMessage) {
			sendMessageToRequestor(basicOperationProgress("RESOURCE_AVAILABILITY", null));
		}
	}
	

	/**
	 * Maps a DownloadManager status code to the matching item callback; a failure without text
	 * uses "error", and any other code changes nothing. For Get, completed items then lose their
	 * url-keyed entry. Returns whether all items have completed, which stays true once reached.
	 */
	public boolean setStatusForUri(String uri, int status, String filePath, long downloadedBytes, long totalBytes, String errorText) {
		switch(status) {
			case DownloadManager.STATUS_FAILED: {
				onItemError(uri, errorText == null? "error": errorText);
			}
			break;
			case DownloadManager.STATUS_PENDING: {
				onItemPending(uri, filePath, downloadedBytes, totalBytes);
			}
			break;
			case DownloadManager.STATUS_RUNNING: {
				onItemRunning(uri, filePath, downloadedBytes, totalBytes);
			}
			break;
			case DownloadManager.STATUS_PAUSED: {
				onItemPaused(uri, filePath, downloadedBytes, totalBytes);
			}
			break;
			case DownloadManager.STATUS_SUCCESSFUL: {
				onItemAvailable(uri, filePath, totalBytes);
			}
			break;
		}

		if (operationType == Type.Get) {
			if(resourceProgressReceiver!= null) {
				stopWatchingCompletedItems(resourceProgressReceiver);
			}
		}
		
		return allItemsCompleted();
	}
	
	/**
	 * Removes the url-keyed preference entry of each completed item; items must be non-null here.
	 */
	private void stopWatchingCompletedItems(ResourceProgressReceiver receiver) {
		for (int i =0, n=items.size();i<n;i++) {
			ResourceItem item = items.get(i);
			if (item.completed) {
				dataPreferences.edit().remove(item.url).apply();
			}
		}
	}
	
	/**
	 * Returns null when no item matches the url, and each caller turns that into a false return;
	 * filePath is stored even when it is null.
	 */
	public ResourceItem updateItemProgress(String url, String filePath, long downloadedBytes, long totalBytes) {
		ResourceItem item = getItemWithUrl(url);
		if (item != null) {
			item.file = filePath;
			item.bytesLoaded = downloadedBytes;
			item.bytesTotal = totalBytes;
		}
		return item;
	}
	
	/**
	 * Keeps success false while loading; a null type means a Get operation reports this item as
	 * RESOURCE_AVAILABLE.
	 */
	public boolean onItemProgress(String url, String filePath, long downloadedBytes, long totalBytes) {
		ResourceItem item = updateItemProgress(url, filePath, downloadedBytes, totalBytes);
		if (item == null) {
			return false;
		}
		item.success = false;
		sendProgress(item);
		
		return true;		
	}

	/**
	 * True when there are no items; otherwise each item must report isFullyAvailable.
	 */
	private boolean allItemsAvailable() {
		if(items != null) {
			for (int i =0,n=items.size(); i < n; i++) {
				ResourceItem item = items.get(i);
				if (!item.isFullyAvailable()) {
					return false;
				}
			}
		}
		return true;
	}
	
	/**
	 * The result is cached: once true it is never recomputed, so items added afterwards do not
	 * reopen the operation.
	 */
	private boolean allItemsCompleted() {
		//once everything has completed, stays completed
		if (allItemsCompleted) {
			return true;
		}
		if (items != null) {
			for (int i=0, n=items.size(); i < n;i++) {
				ResourceItem item = items.get(i);
				if (!item.completed) {
					return false;
				}
			}
		}
		allItemsCompleted = true;
		return true;
	}
	
	
	
	
	/**
	 * Loaded bytes are set to the total, the item is completed, and both url/file mappings are
	 * stored for later List and Remove requests. With partial availability the item is reported
	 * once. Once every item has completed, the saved queue-id group is deleted because nothing is
	 * left to cancel.
	 */
	public boolean onItemAvailable(String url, String filePath, long totalBytes) {
		
		ResourceItem item = updateItemProgress(url, filePath, totalBytes, totalBytes);
		if (item == null) {
			return false;
		}
		item.success = true;
		item.completed = true;
		item.inProgress = false;
		dataPreferences.edit().remove(url).apply();

		dataPreferencesGroup.edit().putString(PREFIX_FILES_TO_URLS + filePath, item.url).apply();
		dataPreferencesGroup.edit().putString(PREFIX_URLS_TO_FILES + item.url, filePath).apply();

		if (sendPartialAvailability && !item.finalDispositionSent) {
			sendProgress(item);
			item.finalDispositionSent = true;
		}
		
		sendFinalProgressIfIndicated();
		if (allItemsCompleted() && identification != null) {
			deleteQueueIdsForGroupId(identification);
		}
		return true;
	}


	/**
	 * Sent as RESOURCE_PROGRESS, so sendProgress passes it on only if item.alertEventProgress is
	 * set.
	 */
	public boolean onItemPaused(String url, String filePath, long downloadedBytes, long totalBytes) {
		ResourceItem item = updateItemProgress(url, filePath, downloadedBytes, totalBytes);
		if (item == null) {
			return false;
		}
		item.paused = true;
		item.success = true;
		sendProgress(item, "RESOURCE_PROGRESS");
		return true;
	}

	/**
	 * Like a pause, reported only to items that ask for progress alerts.
	 */
	public boolean onItemPending(String url, String filePath, long downloadedBytes, long totalBytes) {
		ResourceItem item = updateItemProgress(url, filePath, downloadedBytes, totalBytes);
		if (item == null) {
			return false;
		}
		item.pending = true;
		item.success = true;
		sendProgress(item, "RESOURCE_PROGRESS");
		return true;
	}

	
	/**
	 * With aggregateProgress the message covers the whole operation (item null), which
	 * sendProgress always passes on; a per-item message needs alertEventProgress.
	 */
	public boolean onItemRunning(String url, String filePath, long downloadedBytes, long totalBytes) {
		ResourceItem item = updateItemProgress(url, filePath, downloadedBytes, totalBytes);
		if (item == null) {
			return false;
		}
		item.inProgress = true;
		item.paused = false;
		item.pending = false;
		item.success = true;
		if (aggregateProgress) {
			sendProgress(null, "RESOURCE_PROGRESS");
		} else {
			sendProgress(item, "RESOURCE_PROGRESS");
		}
		return true;
	}
	
	/**
	 * Reports the item under the operation's own event name, then marks its final disposition as
	 * sent so generateOutputs may omit it from the summary.
	 */
	@Override
	public boolean onItemRemoved(String url) {
		ResourceItem item = getItemWithUrl(url);
		if (item == null) {
			return false;
		}
		item.setRemoved();
	
		sendProgress(item);
		//removal has returned us complete disposal of this item
		item.finalDispositionSent = true;
		sendFinalProgressIfIndicated();

		return true;
	}
	
	/**
	 * Setting completed lets a cancelled item stop holding back the final summary.
	 */
	public boolean onItemCancelled(String url) {
		ResourceItem item = getItemWithUrl(url);
		if (item == null) {
			return false;
		}
		item.success = false;
		item.cancelled = true;
		//cancelled is always also completed, for monitoring progress on items.
		item.completed = true;
		
		sendProgress(item);
		item.finalDispositionSent = true;
		sendFinalProgressIfIndicated();

		return true;
	}
	
	/**
	 * An error completes the item so that the summary can still go out. Operation success is
	 * cleared unless all items are still fully available, and for Get the summary then becomes
	 * RESOURCE_ERRORED.
	 */
	public boolean onItemError(String url, String errorText) {
		ResourceItem item = getItemWithUrl(url);
		if (item == null) {
			return false;
		}
		item.success = false;
		item.cancelled = false;
		item.error = errorText;
		//this is now a failed availability because of the error
		item.completed = true;
		sendProgress(item, "RESOURCE_ERRORED");
		item.finalDispositionSent = true;
		if(!allItemsAvailable()) {
			operationSuccess = false;
		}
		
		sendFinalProgressIfIndicated();

		return true;
	}


	/**
	 * Byte totals always count every item. With generateArray true, currentItemArray is rebuilt,
	 * and an item is left out only if its disposition was already sent, omission is on and no
	 * final summary is being built; with false, the old array is kept.
	 */
	private void generateOutputs(boolean generateArray) {
	
		if (generateArray) {
			currentItemArray = new JSONArray();
		}
		bytesTotal = 0;
		bytesLoaded = 0;
		if (items != null) {
			for (int i =0,n=items.size(); i < n; i++) {
				ResourceItem resourceItem = items.get(i);
				boolean itemSentAlone = resourceItem.finalDispositionSent;
				if (!generateArray) {
					itemSentAlone = false;
				}
				if (!itemSentAlone || !omitItemsWithFinalDispositionTrue || sendingFinalSummary) {			
					if (generateArray) {
						JSONObject obj = resourceItem.toJSON();
						currentItemArray.put(obj);
					}
				}
				bytesTotal+=resourceItem.bytesTotal;
				bytesLoaded+=resourceItem.bytesLoaded;
			}
		}
	}

	/**
	 * Sums bytes over items, e.g. 40/100 and 10/50 give 50 loaded of 150 total; no items give 0/0.
	 */
	private void calculateOperationBytes() {
	
		bytesTotal = 0;
		bytesLoaded = 0;
		if (items != null) {
			for (int i =0,n=items.size(); i < n; i++) {
				ResourceItem resourceItem = items.get(i);
				bytesTotal+=resourceItem.bytesTotal;
				bytesLoaded+=resourceItem.bytesLoaded;
			}
		}
	}
	
	
	/**
	 * Files are excluded by File equality, so a downloading file is skipped only if its File
	 * matches a listed one; each kept file gets the url last recorded for its path, or null.
	 */
	private void createItemsFromSpecifiedDirectoryExceptTheseFiles(List<File> filesToAvoid) {
		List<File> availablePaths = resourceHelper.getFeatureFiles(this.featureDirectory, this.directory,  this.useCache);
		for (int i =0; i < availablePaths.size(); i++) {
			File file = availablePaths.get(i);
			if (!filesToAvoid.contains(file)) {
				ResourceItem item = new ResourceItem(file);
				String url = this.getLatestUrlForFilePath(item.file);
				item.url = url;
				addItem(item);
			}
		}
	}
	
	
	/**
	 * Files that no longer exist are still added, flagged as removed.
	 */
	private void createItemsFromFileList(List<File> availableFiles) {
		for (int i =0,n=availableFiles.size(); i < n; i++) {
			File availableFile = availableFiles.get(i);
			ResourceItem availableItem = new ResourceItem(availableFile);
			if (!availableFile.exists()) {
				availableItem.removed = true;
			}
			this.addItem(availableItem);
		}
	}

	/**
	 * Runs only once all items are completed. sendingFinalSummary is set around the send so that
	 * every item appears in the array. Setting finalSummarySent afterwards makes
	 * sendMessageToRequestor drop every later message, so repeated calls send nothing more.
	 */
	public void sendFinalProgressIfIndicated() {
		if (allItemsCompleted() && sendFinalSummaryAvailability) {
			sendingFinalSummary = true;
			if (testingGlobalResourceError && this.operationType == Type.Get) {
				if (allItemsAvailable()) {
					LogInstrumentation.d(ME, "all items are available, sending RESOURCE_AVAILABLE");
					sendProgress(null);
				} else {
					LogInstrumentation.d(ME, "not all items are available, sending RESOURCE_ERRORED");
					sendProgress(null, "RESOURCE_ERRORED");
				}
			} else {
				sendProgress(null);
			}
			
			if (resourceManager != null) {
				resourceManager.removeOperation(this);
			}

			finalSummarySent = true;
			sendingFinalSummary = false;

		}
	}
	
	public void sendProgress(ResourceItem item) {
		sendProgress(item, null);
	}
	
	/**
	 * Get uses the given type or RESOURCE_AVAILABLE; Remove and Cancel always use their own event
	 * and ignore type; List and Unknown produce no output. For Get, single-item RESOURCE_PROGRESS
	 * needs item.alertEventProgress, while whole-operation progress is always sent.
	 */
	public void sendProgress(ResourceItem item, String type) {
		JSONObject output = null;
		if (this.operationType == Type.Get) {
			String notificationType = "RESOURCE_AVAILABLE";
			if (type != null) {
				notificationType = type;
				if ("RESOURCE_PROGRESS".equals(notificationType)) {
					if (item == null || item.alertEventProgress) {
						output = basicOperationProgress(notificationType, item);
					}
				} else {
					output = basicOperationProgress(notificationType, item);
				}
			} else {
				output = basicOperationProgress(notificationType, item);

				
			}
		} else if (this.operationType == Type.Remove) {
			output = basicOperationProgress("RESOURCE_REMOVED", item);
			
		} else if (this.operationType == Type.Cancel) {
			output = basicOperationProgress("RESOURCE_CANCELLED", item);
		}
		if (output != null && !output.equals(lastProgress)) {
			this.sendMessageToRequestor(output);
			lastProgress = output;
		}
		
	}
	
	/**
	 * Every outgoing message passes through here; it is dropped when the requestor is null or the
	 * final summary has gone out, and featureName is passed along with it.
	 */
	private void sendMessageToRequestor(JSONObject output) {
		if (!(sendFinalSummaryAvailability && finalSummarySent) && resourceRequestor != null) {
			resourceRequestor.receiveResourceResponse(output, this.featureName);
		}
	}
	
	private JSONObject basicOperationProgress(String eventName) {
		return basicOperationProgress(eventName, null);
	}
	
	/**
	 * Builds {eventName, contents: {id, bytesLoaded, bytesTotal, success, assetList}}, with bytes
	 * as strings. Given an item, assetList holds only that item; otherwise it is the array from
	 * generateOutputs. Returns null if a JSONException occurs.
	 */
	private JSONObject basicOperationProgress(String eventName, ResourceItem item) {
		
		JSONObject output = new JSONObject();
		JSONObject contents = new JSONObject();
		boolean completeOperation = item == null;
		if (completeOperation) {
			//in order to produce the item array and final bytes for the operation
			generateOutputs(true);
		} else {
			//just gets operation bytes
			calculateOperationBytes();
				
		}
		
		try {
			output.put("eventName", eventName);
			contents.put("id", identification);
			contents.put("bytesLoaded", bytesLoaded+"");
			contents.put("bytesTotal", bytesTotal+"");
			contents.put("success", operationSuccess);
			
			if (item != null) {
				JSONArray singletonArray = new JSONArray();
				singletonArray.put(item.toJSON());
				contents.put("assetList", singletonArray);
			} else {
				contents.put("assetList", currentItemArray);
			}
			output.put("contents", contents);

		} catch (JSONException je) {
			LogInstrumentation.d(ME, "Error producing progress remove json : " + je.getMessage());
			return null;
		}
		return output;
	}
	
	
	/**
	 * Building this whole-operation JSON also recomputes the operation bytes and currentItemArray.
	 */
	public String toJSONWithRequestType(String s) {
		JSONObject jsonObject = basicOperationProgress(s, null);
		return !(jsonObject instanceof JSONObject)?jsonObject.toString():JSONObjectInstrumentation.toString(jsonObject);
	}
	
	/**
	 * Counts incoming items that match one of this operation's items by url, then by download url,
	 * and returns true if every one matched. The reverse is not checked, so a subset matches and
	 * an empty list gives true. Entries must be ResourceItems and items must be non-null, since
	 * its size is logged.
	 */
	public boolean itemUrlsMatchExactly(List other) {
		
		LogInstrumentation.d(ME, "items in : " + other.size() + ", my items: " + items.size());
		int count = 0;
		boolean matchesAll = false;
		for (int i = 0, n = other.size(); i < n; i++) {
			ResourceItem itemIn = (ResourceItem)other.get(i);
			ResourceItem item = getItemWithUrl(itemIn.url);
			if (item == null) {
				item = getItemWithUrl(itemIn.downloadUrl);
			}
			if (item != null) {
				count ++;
			}
		}
		LogInstrumentation.d(ME, "match count: " + count + ", items in : " + other.size() + ", my items: " + items.size());
		matchesAll = count == other.size();
		return matchesAll;
	}

}
