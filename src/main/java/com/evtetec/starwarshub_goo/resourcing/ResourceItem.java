/*
 * Holds the state of one resource entry: its id, URL and local file, byte progress, and status
 * flags that the resourcing code sets while downloading or removing. It can be created empty, from
 * a file already on disk, or from a JSON object. toJSON writes a subset of the fields back, and
 * isFullyAvailable combines the flags into one ready check.
 */
package com.evtetec.starwarshub_goo.resourcing;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ResourceItem {
	public String url;
	public String error;
	public long bytesLoaded;
	public long bytesTotal;
	public String identification;
	public String file;
	public boolean allowCache;
	public boolean removed;
	public boolean cancelled;
	public boolean success;
	public boolean pending;
	public boolean paused;
	public boolean inProgress;
	public boolean completed;  // if true, this item is complete (file is on disk or error state)
	public boolean alertEventProgress;
	public String downloadTitle;
	public String downloadUrl;
	public boolean finalDispositionSent;  // if true, event has been dispatched for this file, can clear it now
	public String[] types;
	public ResourceOperation.Type operationType;

    public Object reference;
	private String ME = ResourceItem.class.getSimpleName();

	public ResourceItem() {
	}

	/**
	 * Describes a file already on disk as a finished success, but completed stays false, so
	 * isFullyAvailable is false until a caller sets it.
	 */
	public ResourceItem(File file) {
		this.file = file.getAbsolutePath();
		bytesLoaded = file.length();
		bytesTotal = file.length();
		success = true;
		removed = false;
		cancelled = false;

		identification = this.file;
	}

	public void setOperationType(ResourceOperation.Type type) {
		operationType = type;
	}

	/**
	 * A null object, or one with none of "id", "url" and "file", leaves every default in place.
	 * allowCache falls back to defaultAllowCache, and the "notifyProgress" key fills
	 * alertEventProgress with a default of true.
	 */
	public ResourceItem(JSONObject jsonObject, boolean defaultAllowCache) {
		if (jsonObject == null) {
			return;
		}

		String id = JsonUtils.getStringFromJSON(jsonObject, "id", null);
		String jsonUrl = JsonUtils.getStringFromJSON(jsonObject, "url", null);
		String jsonFile = JsonUtils.getStringFromJSON(jsonObject, "file", null);

		if (id == null && jsonUrl == null && jsonFile == null) {
			return;
		}

		identification = id;
		url = jsonUrl;
		file = jsonFile;
		error = JsonUtils.getStringFromJSON(jsonObject, "error", null);

		String typeString = JsonUtils.getStringFromJSON(jsonObject, "type", null);
		setTypesFromString(typeString);

		allowCache = JsonUtils.getBooleanFromJSON(jsonObject, "allowCache", defaultAllowCache);
		success = JsonUtils.getBooleanFromJSON(jsonObject, "success", false);
		cancelled = JsonUtils.getBooleanFromJSON(jsonObject, "cancelled", false);
		removed = JsonUtils.getBooleanFromJSON(jsonObject, "removed", false);
		alertEventProgress = JsonUtils.getBooleanFromJSON(jsonObject, "notifyProgress", true);
		bytesLoaded =  JsonUtils.getLongFromJSON(jsonObject, "bytesLoaded", 0);
		bytesTotal = JsonUtils.getLongFromJSON(jsonObject, "bytesTotal", 0);
		inProgress = false;
		operationType = ResourceOperation.Type.Unknown;
	}

	/**
	 * "audio, video" gives ["audio", "video"]; a null string leaves types as it was.
	 */
	public void setTypesFromString(String typeString) {
		if (typeString != null) {
			String[] types = typeString.split(",");
			int typesLength = types.length;
			for (int i=0; i<typesLength; i++) {
				types[i] = types[i].trim();
			}
			this.types = types;
		}
	}

	/**
	 * Marks the item as completed and successful with zero bytes; because cancelled and removed
	 * are set, isFullyAvailable reports false.
	 */
	public void setRemoved() {
		cancelled = true;
		success = true;
		bytesLoaded = 0;
		bytesTotal = 0;
		removed = true;
		completed = true;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[Item: ")
				.append(identification)
				.append(" | ")
				.append(url)
				.append(" | ")
				.append(file)
				.append(" | ")
				.append(bytesLoaded)
				.append("/")
				.append(bytesTotal)
				.append("]");
		return sb.toString();
	}

	/**
	 * True only when the item is completed and successful with no error, was not cancelled or
	 * removed, and bytesLoaded equals bytesTotal; an item with 0 of 0 bytes also passes.
	 */
	public boolean isFullyAvailable() {
		return (!this.cancelled &&
				!this.removed &&
				this.bytesLoaded >= this.bytesTotal &&
				this.error == null &&
				this.success &&
				this.bytesLoaded == this.bytesTotal &&
				this.completed);
	}

	/**
	 * Byte counts are written as strings and inProgress is written as "running". JSONObject.put
	 * with a null id removes the key. A JSONException makes the method return null.
	 */
	public JSONObject toJSON() {
		JSONObject item = new JSONObject();

		try {
			item.put("id", identification);
			item.put("url", (url != null) ? url : JSONObject.NULL);
			item.put("downloadUrl", (downloadUrl != null) ? downloadUrl : JSONObject.NULL);
			item.put("file", (file != null) ? file : JSONObject.NULL);
			item.put("error", (error != null) ? error : JSONObject.NULL);
			item.put("cancelled", cancelled);
			item.put("success", success);
			item.put("bytesLoaded", "" + bytesLoaded);
			item.put("bytesTotal", "" + bytesTotal);

			item.put("removed", removed);
			item.put("paused", paused);
			item.put("pending", pending);

			item.put("running",inProgress);

		} catch(JSONException e) {
			LogInstrumentation.d(ME, e.getMessage());
			return null;
		}

		return item;
	}

}
