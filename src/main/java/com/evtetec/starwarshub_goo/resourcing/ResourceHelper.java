/*
 * Manages feature resource files on external storage and queues their downloads through the
 * Android DownloadManager. Feature directories live either under the external cache directory plus
 * resourcesSubdirectory, or under the external files directory, with the feature name and an
 * optional subpath appended. Every list, delete and size method resolves its folder through
 * getFeatureDirectories, which returns at most one existing directory. queueDownload follows HTTP
 * redirects, keeps the target inside its base directory, reuses a queued download or an existing
 * file, and otherwise enqueues a new one. It saves the queue id in dataPreferences under the
 * resolved URL, and cancelDownloadRequest reads that id back to remove the download. issueRequest
 * passes a serialized ResourceRequest to ResourceService, and parseResponse turns JSON back into
 * one.
 */
package com.evtetec.starwarshub_goo.resourcing;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.evtetec.starwarshub_goo.di.AppContext;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import dagger.Reusable;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

@Reusable
public class ResourceHelper {

    private static final String ME = ResourceHelper.class
            .getSimpleName();
	/**
	 * cancelDownloadRequest returns exactly one of these three codes; every branch overwrites its
	 * initial 0.
	 */
	public static final int DOWNLOAD_CANCELED = 1;
	public static final int DOWNLOAD_NOT_FOUND = 2;
	public static final int DOWNLOAD_NOT_CANCELED = 3;

	/**
	 * Maps a resolved download URL to its DownloadManager queue id; queueDownload writes it and
	 * cancelDownloadRequest reads and removes it.
	 */
	SharedPreferences dataPreferences;
	private DownloadManager dm;
	private Context context;
	private File externalCacheDir;
    private File externalFilesDir;
	private String resourcesSubdirectory;

	@Inject
	public ResourceHelper(
			@AppContext Context context
	) {

		// The application context is kept so that issueRequest and findFeatureFileFromURL can use
		// it; the two directories are read from the context that was passed in.
		this.context = context.getApplicationContext();
		this.externalCacheDir = context.getExternalCacheDir();
        this.externalFilesDir = context.getExternalFilesDir(null);

		dm = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);

		dataPreferences = context
				.getSharedPreferences(
						"DataDownload", Context.MODE_PRIVATE);

		// queueDownload appends this value directly, while getCacheDirectoryForFeatureWithSubpath
		// puts another slash before it; java.io.File collapses the doubled slash, so both resolve
		// to the same directory.
		resourcesSubdirectory = "/com.dsw.prm";

		LogInstrumentation.d(ME,
				"initialized, externalCacheDir: " + externalCacheDir
						+ ", externalFilesDir: " + externalFilesDir
						+ ", dm: " + dm);

	}

	/**
	 * Recursively adds the length of every regular file below dir, and directory entries add
	 * nothing; for example a 100-byte file plus a subfolder holding a 50-byte file gives 150, and
	 * a plain file just returns its own length.
	 */
	public static long getFolderSize(File dir) {
		long size = 0;
		if (dir.isDirectory()) {
			File[] files = dir.listFiles();
			for (File file : files) {
				size += getFolderSize(file);
			}
		} else {
			size = dir.length();
		}
		return size;
	}

	/**
	 * Builds a string path and drops any null part; for example feature "maps" and subpath "tiles"
	 * give the cache path, then "//com.dsw.prm", then "/maps/tiles". Nothing is checked or created
	 * on disk here.
	 */
	public String getCacheDirectoryForFeatureWithSubpath(String feature,
	                                                     String subpath) {
		StringBuilder targetPath = new StringBuilder();
		targetPath.append(externalCacheDir.getPath());
		targetPath.append(resourcesSubdirectory != null ?
				("/" + resourcesSubdirectory) : "");
		targetPath.append(feature != null ? ("/" + feature) : "");
		targetPath.append(subpath != null ? ("/" + subpath) : "");
		return targetPath.toString();
	}

	/**
	 * Returns an empty list or a single directory, and only one that exists. The cache branch may
	 * create folders, but the external files branch never creates any and only looks up feature
	 * plus subpath.
	 */
	public List<File> getFeatureDirectories(String feature,
			String subpath, boolean useCache, boolean create) {

		List<File> directories = new ArrayList<>();
		if (useCache) {

			// make sure root directory is created
			String rootFeatureDirectory = getCacheDirectoryForFeatureWithSubpath(
					feature, null);
			// The feature root is created even when create is false, so read-only callers such as
			// getFeatureFiles still leave it on disk.
			File rootFeatureFile = new File(rootFeatureDirectory);
			if (!rootFeatureFile.exists()) {
				rootFeatureFile.mkdirs();
			}

			String targetFeatureDirectory = getCacheDirectoryForFeatureWithSubpath(
					feature, subpath);
			File targetFeatureFile = new File(targetFeatureDirectory);
			// mkdir creates only the last level; the feature root exists by now, but for subpath
			// "a/b" with "a" missing nothing is created and the list stays empty.
			if (!targetFeatureFile.exists() && create) {
				targetFeatureFile.mkdir();
			}
			if (targetFeatureFile.exists()) {
				directories.add(targetFeatureFile);
			}
		} else {
			// A leading slash on subpath is kept as it is rather than doubled, so "tiles" and
			// "/tiles" both give the files directory plus "/maps/tiles".
			String prefix = "/" + feature;
			if (subpath != null) {
				prefix += (!subpath.startsWith("/") ? "/" + subpath : subpath);
			}
			File featureData = new File(externalFilesDir + prefix);
			if (featureData.exists()) {
				directories.add(featureData);
			}
		}

		return directories;
	}

	public int cancelDownloadRequest(String downloadUrl,
			ResourceProgressReceiver progressReceiver) {

		int result = 0;
		// 0 is the default for a URL with no stored id, and it sends the call to
		// DOWNLOAD_NOT_FOUND. The key must be the resolved URL that queueDownload stored.
		long id = dataPreferences.getLong(downloadUrl, 0);

		if (id > 0) {
			LogInstrumentation.d(ME, "canceling download for download id: + " + id + ", uri: " + downloadUrl);

			// remove returns the number of downloads it removed. When it removes none, the
			// preference entry is kept, so a repeated call again reports DOWNLOAD_NOT_CANCELED.
			int removedCount = dm.remove(id);
			if (removedCount > 0) {
				// notify the receiver, if provided
				if (progressReceiver != null) {
					// Lets the receiver stop tracking the id before the preference entry is
					// removed.
					progressReceiver.removeDownloadId(id);
				}

				// remove from preferences
				dataPreferences.edit()
						.remove(downloadUrl).apply();
				result = DOWNLOAD_CANCELED;
			} else {
				result = DOWNLOAD_NOT_CANCELED;
			}

		} else {
			result = DOWNLOAD_NOT_FOUND;
		}

		return result;
	}

	/**
	 *   If given a path to a file, will return the immediate parent directory path
	 *   and the file name.
	 *   If that value is really a directory path, the directory path is returned.
	 */
	public String[] findTargetDirectoryAndFile(String sourcePath) {
		// For "a/b/c.txt" this gives ["a/b", "c.txt"], and for "a/b/" it gives ["a/b", null]; only
		// one trailing slash is stripped. Input must contain a slash, since lastIndexOf would
		// return -1 and substring(0, -1) throws.
		String[] result = new String[2];
		if (sourcePath.endsWith("/")) {
			result[0] = sourcePath.substring(0, sourcePath.length()-1);
		} else {
			int lastIdx = sourcePath.lastIndexOf("/");
			result[0] = sourcePath.substring(0, lastIdx);
			result[1] = sourcePath.substring(lastIdx+1);
		}
		return result;
	}

	/**
	 * A file path deletes just that file from the feature's subpath directory without creating
	 * anything. A path ending in "/" deletes the whole directory tree, passing the original string
	 * on with its trailing slash. Either way the result lists what was actually deleted.
	 */
	public List<File> deleteWithinFeature(String feature,
			String targetPath, boolean useCache) {

		String[] parsedPath = findTargetDirectoryAndFile(targetPath);

		// The name slot is null only when targetPath ended with a slash.
		if (parsedPath[1] != null) {
			List<File> featureDirectories = getFeatureDirectories(feature, parsedPath[0], useCache, false);

            List<File> result = new ArrayList<>();
            for (File d : featureDirectories) {
                File f = new File(d, parsedPath[1]);
                if (f.exists()) {
                    boolean deleted = f.delete();
                    if (deleted) {
                        result.add(f);
                    }
                }
            }
			return result;
		} else {
			return deleteFeatureDirectoriesAndIncludedFiles (feature, targetPath, useCache);
		}
	}

    /**
     * Looks up the local file recorded for a URL in the download-groups preferences, and returns
     * "" when nothing matches.
     */
    public String findFeatureFileFromURL(String featureDir, String url) {
        SharedPreferences resourceSp = context.getApplicationContext().getSharedPreferences(ResourceOperation.PREFERENCES_DATA_DOWNLOAD_GROUPS, Context.MODE_PRIVATE);

        String featureSourceUrl = url;
        // first look for a direct url
        String filePath = resourceSp.getString(ResourceOperation.PREFIX_URLS_TO_FILES + url, "");

        // if not found, then look for url up to the '?'
        if ("".equals(filePath)) {
            featureSourceUrl = url.replaceAll("\\?.*$", "");

            Map<String,?> preferences = resourceSp.getAll();

            // Any key containing the stripped URL matches, not only keys with the URL prefix.
            // getAll has no defined order, so when several keys match, any one of them may be
            // returned.
            for (String key : preferences.keySet()) {
                if (key.contains(featureSourceUrl)) {
                    return resourceSp.getString(key, "");
                }
            }
        }

        return filePath;
    }

	public List<File> deleteWithinFeature(String feature,
	                                            Uri sourceUri,
	                                            boolean useCache) {

		// This uses the same naming that queueDownload applies when no targetName is given, so
		// "/media/clip.mp4" becomes "_media_clip.mp4". Only the feature root is searched, because
		// the subpath is null.
		String targetPath = sourceUri.getPath().replace('/', '_');
		List<File> featureDirectories = getFeatureDirectories(feature, null, useCache, false);

        List<File> result = new ArrayList<>();
		for (File d : featureDirectories) {
			File f = new File(d, targetPath);
			if (f.exists()) {
				boolean deleted = f.delete();
				if (deleted) {
					result.add(f);
				}
			}
		}
		return result;
	}

	/**
	 * Empties the feature root but keeps the directory itself. The count includes every removed
	 * file and subdirectory, at any depth.
	 */
	public int deleteFeatureDirectoryContents(String feature, boolean useCache) {

		List removedFileList = new ArrayList();

		List<File> list = getFeatureDirectories(feature, null, useCache, false);
		for (int i=0; i<list.size(); i++) {
			deleteFilesInDirectory(list.get(i), removedFileList);
		}

		return removedFileList.size();
	}

	/**
	 * The returned list is post-order, with children before their directory. The directory itself
	 * is deleted only when all of its contents were removed.
	 */
	public List<File> deleteFeatureDirectoriesAndIncludedFiles(String feature,
	                                                           String subpath, boolean useCache) {
		List list = new ArrayList();

		List<File> directories = getFeatureDirectories(feature, subpath, useCache, false);
		for (int i=0; i<directories.size(); i++) {
            File directory = directories.get(i);
            boolean deletedFiles = deleteFilesInDirectory(directory, list);
            if (deletedFiles && directory.delete()) {
                list.add(directory);
            }
		}
		return list;
	}

	/**
	 * Returns true only when every entry below dir was deleted. A child directory is deleted only
	 * after its own contents, because File.delete fails on a non-empty directory. Entries that
	 * were removed are recorded even when a sibling entry fails.
	 */
	private boolean deleteFilesInDirectory(File dir, List removedFileList) {
        boolean deletedFiles = true;

        // delete files one by one, recursively cleaning child directories first.
		File[] files = dir.listFiles();
		for (File f : files) {
			boolean deleted = true;
			if (f.isDirectory()) {
                deleted = deleteFilesInDirectory (f, removedFileList);
			}
            if (deleted) {
                deleted = f.delete();
            }
            if (deleted) {
                removedFileList.add(f);
            } else {
                deletedFiles = false;
            }
		}
        return deletedFiles;
	}

	/**
	 * Returns a flat list of the regular files below the feature subpath at any depth; directories
	 * are not included.
	 */
	public List<File> getFeatureFiles(String feature,
			String subpath, boolean useCache) {
		ArrayList<File> files = new ArrayList<>();
		List<File> directories = getFeatureDirectories(feature, subpath, useCache, false);
		for (int i=0; i<directories.size(); i++) {
			addFilesToList(directories.get(i), files);
		}
		return files;
	}

	private void addFilesToList(File dir, List files) {
		File[] list = dir.listFiles();
		for (File f : list) {
			if (f.isDirectory()) {
				addFilesToList(f, files);
			} else {
				files.add(f);
			}
		}
	}

	/**
	 * Runs a blocking connection and reads the Content-Length header, which is -1 when the server
	 * gives none; any exception leaves the size at 0. queueDownload replaces any value of 0 or
	 * below with its default.
	 */
	private long determineTargetFileSize(String contentUri) {
		long bytesTotal = 0 ;
		URLConnection conexion = null;

		try {
			URL url = new URL(contentUri);
			conexion = URLConnectionInstrumentation.openConnection(url.openConnection());
			conexion.connect();
			bytesTotal = conexion.getContentLength();
		} catch(Exception e) {
			LogInstrumentation.e(ME, e.toString());
		} finally {
			if (conexion instanceof HttpURLConnection) {
				((HttpURLConnection) conexion).disconnect();
			}
		}

		LogInstrumentation.d(ME, "download uri: " + contentUri + "  file size:" + bytesTotal);
		return bytesTotal;
	}

	/**
	 * Returns the Location header for a 301, 302 or 303 response. It returns null for 200, for any
	 * other code, for a connection that is not HTTP, or after an exception.
	 */
	private String findRedirectTarget(String contentUri) {
		String redirectedUri = null;
		URLConnection urlc = null;

		try {
			URL url = new URL(contentUri);
			urlc = URLConnectionInstrumentation.openConnection(url.openConnection());
			urlc.connect();

			if (urlc instanceof HttpURLConnection) {
				HttpURLConnection httpUrlc = (HttpURLConnection) urlc;
				switch (httpUrlc.getResponseCode()) {
					case HttpURLConnection.HTTP_OK:
						break;
					case HttpURLConnection.HTTP_MOVED_PERM:
					case HttpURLConnection.HTTP_MOVED_TEMP:
					case HttpURLConnection.HTTP_SEE_OTHER:

						redirectedUri = httpUrlc.getHeaderField("Location");
						break;
				}
			}
		} catch(Exception e) {

			LogInstrumentation.e(ME, e.toString());

		} finally {
			if (urlc instanceof HttpURLConnection) {
				((HttpURLConnection) urlc).disconnect();
			}
		}

		return redirectedUri;
	}

	/**
	 * Follows one hop per connection until no redirect is reported; for example, if A returns 302
	 * to B and B returns 200, the result is B.
	 */
	private String findFinalDownloadTarget(String sourceUri) {
		String targetUri = sourceUri;

		String nextUri = null;
		do {
			nextUri = findRedirectTarget(targetUri);
			if (nextUri != null) {
				targetUri = nextUri;
			}
		} while (nextUri != null);

		return targetUri;
	}

	/**
	 * destinationUri is null when queueDownload reuses a download that is already in progress,
	 * destinationPath is set only for a newly enqueued download, and sourceUri is not set on that
	 * new-enqueue path.
	 */
	public class DownloadRequest {
		public Uri destinationUri;
		public String destinationPath;
		public Uri sourceUri;
		public long queueId;
	}

	public List<DownloadRequest> getCurrentDownloads() {

		DownloadManager.Query q = new DownloadManager.Query();
		//	noinspection deprecation
		q.setFilterByStatus(DownloadManager.STATUS_PENDING |
				DownloadManager.STATUS_PAUSED |
				DownloadManager.STATUS_RUNNING);

		Cursor c = dm.query(q);
		List<DownloadRequest> downloadingList = new ArrayList();

		if (c != null) {
			// Reading the first row and then each following row covers every row; an empty cursor
			// gives an empty list.
			if (c.moveToFirst()) {
				downloadingList.add(buildDownloadRequest(c));
				while (c.moveToNext()) {
					downloadingList.add(buildDownloadRequest(c));
				}
			}
			c.close();
		}

		return downloadingList;
	}

	public List<File> getCurrentlyDownloadingFiles() {

		List<File> files = new ArrayList();

		List<DownloadRequest> downloadList = getCurrentDownloads();
		for (int i=0; i<downloadList.size(); i++) {
			DownloadRequest request = downloadList.get(i);
			// Rows without a local filename have a null destinationUri and are skipped.
			if (request.destinationUri != null) {
				File destinationFile = new File(request.destinationUri.getPath());
				files.add(destinationFile);
				LogInstrumentation.d(ME, "currently downloading: " +
						destinationFile.getAbsolutePath());
			}
		}

		return files;
	}

	/**
	 * Reads the id, source URI and local filename of the current cursor row; destinationPath is
	 * left unset.
	 */
	private DownloadRequest buildDownloadRequest(Cursor c) {
		DownloadRequest request = new DownloadRequest();
		int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_ID);
		int columnUri = c.getColumnIndex(DownloadManager.COLUMN_URI);
		int columnLocalFilename = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME);

		long streamId = c.getLong(columnIndex);
		String streamUri = c.getString(columnUri);
		String destinationFilePath = c.getString(columnLocalFilename);

		request.sourceUri = Uri.parse(streamUri);
		request.queueId = streamId;
		if (destinationFilePath != null) {
			request.destinationUri = Uri.fromFile(new File(destinationFilePath));
		}

		return request;
	}

	/**
	 * Runs network requests on the calling thread to follow redirects and read the size, so it
	 * must not be called on the main thread. It returns null after setting item to completed,
	 * either with an error for a target outside the base directory or as a success when the file
	 * already exists. item must be non-null.
	 */
	public DownloadRequest queueDownload(String httpUri,
	                                     String targetName,
	                                     String targetSubdirectory,
	                                     boolean cacheDownload,
	                                     ResourceItem item) {

		LogInstrumentation.d(ME, "queuing download for url: + " + httpUri + ", targeting cache: " + cacheDownload);

		// follow redirects to the final download location
		item.downloadUrl = findFinalDownloadTarget(httpUri);
		if (!item.downloadUrl.equals(httpUri)) {
			LogInstrumentation.d(ME, "replacement url is " + item.downloadUrl);
		}

		Uri contentUri = Uri.parse(item.downloadUrl);
		if (targetName == null) {
			// For example the path "/files/a/b.zip" becomes "_files_a_b.zip"; this is the name
			// that deleteWithinFeature(String, Uri, boolean) looks for.
			targetName = contentUri.getPath().replace('/', '_');
		}

		File baseDirectory;
		File destinationPath;
		File destinationFile;

		if (cacheDownload) {

			baseDirectory = new File(externalCacheDir + resourcesSubdirectory);
			destinationPath = new File(externalCacheDir + resourcesSubdirectory + "/"
					+ targetSubdirectory);
			destinationFile = new File(externalCacheDir + resourcesSubdirectory + "/"
					+ targetSubdirectory, targetName);
		} else {

			baseDirectory = new File(String.valueOf(externalFilesDir));
			destinationPath = new File(externalFilesDir + "/"
					+ targetSubdirectory);
			destinationFile = new File(externalFilesDir + "/"
					+ targetSubdirectory, targetName);
		}

		// Canonical paths resolve "..", so a targetSubdirectory or targetName such as "../x" that
		// leaves the base directory is refused here.
		if (!isWithinDirectory(baseDirectory, destinationPath)
				|| !isWithinDirectory(baseDirectory, destinationFile)) {
			LogInstrumentation.e(ME, "download target is outside of "
					+ baseDirectory.getAbsolutePath() + ": " + destinationFile.getAbsolutePath());
			item.error = "invalid download target";
			item.success = false;
			item.cancelled = false;
			item.completed = true;
			return null;
		}

		// A stored id whose DownloadManager row still exists is reused, with no new enqueue. If
		// the row is gone, the code goes on, and the stored id is later overwritten.
		long id = dataPreferences.getLong(item.downloadUrl, 0);

		if (dm != null && id > 0) {
			DownloadManager.Query q = new DownloadManager.Query();
			q.setFilterById(id);
			Cursor c = dm.query(q);
			if (c.moveToFirst()) {
				LogInstrumentation.d(ME, "download " + id + " is already in progress");

				// this is already in progress, so return
				DownloadRequest request = new DownloadRequest();
				request.queueId = id;
				request.destinationUri = null;
				request.sourceUri = contentUri;

				c.close();
				return request;
			}
			c.close();
		}

		// An existing file counts as a finished download. Callers tell this null return apart from
		// the invalid-target one through item.success and item.error.
		if (destinationFile.exists()) {
			item.bytesLoaded = destinationFile.length();
			item.bytesTotal = destinationFile.length();
			item.success = true;
			item.cancelled = false;
			item.completed = true;
			item.file = destinationFile.getAbsolutePath();
			LogInstrumentation.d(ME, "file already exists, returning null: " + destinationFile.getAbsolutePath());
			return null;
		} else if (!destinationPath.exists()) {
			LogInstrumentation.d(ME, "directory does not exist, creating " + destinationPath.getAbsolutePath());
			destinationPath.mkdirs();
		}

		item.bytesTotal = determineTargetFileSize(item.downloadUrl);
		if (item.bytesTotal <= 0) {
			// 5000000 bytes is used as the total whenever the size could not be read.
			item.bytesTotal = 5000000; // 5MB default size
		}

		Uri uri = Uri.fromFile(destinationFile);
		String filePath = destinationFile.getAbsolutePath();
		// queue download
		DownloadManager.Request request =
				new DownloadManager.Request(contentUri);
		request.setDestinationUri(uri);
		request.setTitle("Star Wars App ");
		request.setDescription(item.downloadTitle);

		// noinspection MissingPermission
		long queueId = dm.enqueue(request);

		LogInstrumentation.d(ME, "download " + queueId + " queued");

		DownloadRequest downloadRequest = new DownloadRequest();
		downloadRequest.queueId = queueId;
		downloadRequest.destinationUri = uri;
		downloadRequest.destinationPath = filePath;

        // remember the queue id for this url so the download can be cancelled
		dataPreferences.edit().putLong(item.downloadUrl, queueId).apply();
		return downloadRequest;
	}

	/**
	 * Equal paths count as inside. Checking for the separator keeps "/base2" from matching
	 * "/base", and an IOException counts as outside.
	 */
	private static boolean isWithinDirectory(File base, File target) {
		try {
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			return targetPath.equals(basePath)
					|| targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The Intent carries the request JSON as "operationRequest" and contents.featureDirectory as
	 * "operationFeature", and is started with the application context; contents must be non-null.
	 */
	public void issueRequest(ResourceContent contents, String eventReference) {

		ResourceRequest request = new ResourceRequest();

		request.eventName = eventReference;
		request.contents = contents;
		String operations = request.toJson();
		String feature = contents.featureDirectory;

		Intent intent = new Intent(context, ResourceService.class);
		intent.putExtra("operationRequest", operations);
		intent.putExtra("operationFeature", feature);
		context.startService(intent);

	}

	/**
	 * Re-serializes the JSON with an indent of 4 spaces and parses it with
	 * ResourceRequest.fromJson; any exception is logged and gives null. A null response is not a
	 * JSONObject instance, so it takes the first branch, throws there, and also ends as null.
	 */
	public ResourceRequest parseResponse(JSONObject response) {
		ResourceRequest request = null;

		try {
			String rawResponseText = !(response instanceof JSONObject) ?
					response.toString(4) : // use indent factor
					JSONObjectInstrumentation.toString(response, 4); // use indent factor;

			LogInstrumentation.d(ME, rawResponseText);

			request = ResourceRequest.fromJson(rawResponseText);

		} catch (Exception jsonEx) {
			LogInstrumentation.d(ME, "parseResponse", jsonEx);
		}

		return request;
	}
}
