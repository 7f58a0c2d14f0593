/*
 * An instance-based copy of ResourceManager's cache path helpers, plus request methods and a
 * nested listener class whose bodies are all empty. The path methods work as in ResourceManager
 * but read a per-instance directory held by the eagerly created singleton. The request methods
 * accept their arguments and do nothing, so no listener passed to them is called.
 */
package com.evtetec.starwarshub_goo.resourcing;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressWarnings("unused")
public class ResourceManagerUnimplemented {

	private static final String TAG = "ResourceManagerUnimplemented";
	private static ResourceManagerUnimplemented _sharedInstance = new ResourceManagerUnimplemented();

	public static ResourceManagerUnimplemented sharedInstance() {
		return _sharedInstance;
	}

	/**
	 * Per instance here, unlike the static field in ResourceManager; it stays "/" until a Context
	 * is supplied.
	 */
	private String diskCacheDirectory = "/";

	public void setDiskCacheDirectoryFromContext(Context cxt) {
		diskCacheDirectory = cxt.getCacheDir().getAbsolutePath();
	}

	public String getAbsoluteCacheDirectory() {
		return diskCacheDirectory;
	}

	private String removeInvalidFilenameCharacters(String filename) {
		if (filename != null) {
			return filename.replaceAll("[\\\\|\\/| ]", "");
		}
		return null;
	}

	/**
	 * Slashes, backslashes, vertical bars and spaces are stripped first, so the result never
	 * points into a subdirectory; empty input gives null.
	 */
	public String absolutePathWithAppendedFilename(String filename) {
		if (filename != null) {
			filename = removeInvalidFilenameCharacters(filename);
			if (filename.length() > 0) {
				return getAbsoluteCacheDirectory() + "/" + filename;
			}
		}
		return null;
	}

	public boolean isCacheFile(String fileName) {
		if (fileName != null) {
			return fileName.startsWith(getAbsoluteCacheDirectory() + "/");
		}
		return false;
	}

	public String newUniqueAbsoluteCacheFile() {
		String baseName = getAbsoluteCacheDirectory();
		String random = "" + (Math.random() * 100000);
		Date d = new Date();
		String fileName = baseName
				+ "/"
				+ "cache_"
				+ new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss.SSSS").format(d)
				+ "." + random + ".cache";
		return fileName;
	}

	/**
	 * Null gets a fresh unique cache file; a path under the cache directory is kept; any other
	 * name is prefixed with identification and then flattened.
	 */
	public String absoluteCacheFileFromRelativeOrAbsoluteOrNull(String fileNameOrNull, String identification) {
		if (fileNameOrNull != null) {
			if (isCacheFile(fileNameOrNull)) {
				// absolute path with our cache directory .. ok as-is
				return fileNameOrNull;
			} else {
				String absolute = absolutePathWithAppendedFilename(identification + "/" + fileNameOrNull);
				return absolute;
			}
		} else {
			return newUniqueAbsoluteCacheFile();
		}
	}

	public void requestResourceListingFromDirectory(String directoryName, ResourceEventListener listener) {

	}

	public void requestResourceFromURLToFile(String urlPath, String filePath,
			ResourceEventListener listener) {

	}

	public void requestRemoveResourceFromURL(String urlPath, ResourceEventListener listener) {

	}

	public void requestCancelResourceFromURL(String urlPath, ResourceEventListener listener) {

	}

	/**
	 * Every handler body is empty, so subclasses override only the responses they need.
	 */
	public static class ResourceManagerListener {

		public void handleCancelRequestResponse(Object response) {

		}

		public void handleListingRequestResponse(Object response) {

		}

		public void handleRemoveRequestResponse(Object response) {

		}

		public void handleURLRequestResponse(Object response) {

		}

	}

}
