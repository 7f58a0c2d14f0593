/*
 * Handles download requests one at a time on the IntentService worker thread, choosing the action
 * from the dataRequestType extra: start, progress, cancel, delete, or list files for a feature.
 * Downloads run through the system DownloadManager into a feature subfolder of the external cache
 * or files directory. Each source URI's download id is kept in the private DataDownload
 * preferences, so progress, cancel and delete requests arriving in later intents can find it. A
 * receiver registered in onCreate and removed in onDestroy logs the status of completed downloads.
 * Handlers pass their outcome strings to broadcastResponseIntent.
 */
package com.evtetec.starwarshub_goo.data;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.google.inject.Singleton;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

@Singleton
public class DataDownloadService extends IntentService {
  /* Set up the DownloadManager */
  private DownloadManager dm;
  final String ME = getClass().getSimpleName();
  /**
   * Holds the last id enqueued by this instance; per-URI ids live in dataPreferences, and
   * getDataProgress only logs this field.
   */
  private long enqueue;
  /**
   * Maps a source URI string to its DownloadManager id; the default 0 means no download is
   * recorded for that URI.
   */
  private SharedPreferences dataPreferences;

  public DataDownloadService() {
    super("DataDownloadService");
  }

  @Override
  protected void onHandleIntent(Intent intent) {

    // The handlers below check dm for null, but this lazy fetch runs first on every intent, so
    // they get a manager.
    if (dm == null) {
      dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
    }
    dataPreferences = getApplicationContext().getSharedPreferences("DataDownload", Context.MODE_PRIVATE);

    String sourceUri = intent.getStringExtra("uri");
    String feature = intent.getStringExtra("feature");
    Boolean isCached = intent.getBooleanExtra("isCached", false);
    String dataRequestType = intent.getStringExtra("dataRequestType");

    Log.d(ME, sourceUri + " " + feature + " " + isCached + " " + dataRequestType);
    // A missing dataRequestType makes the string switch throw NullPointerException; unrecognized
    // values match no case and do nothing.
    switch (dataRequestType) {
      case "DataRequestGet":
        getDataRequest(sourceUri, feature, isCached);
        break;
      case "DataRequestProgress":
        getDataProgress(sourceUri, feature);
        break;
      case "DataRequestCancel":
        cancelDataRequest(sourceUri, feature);
        break;
      case "DataRequestDelete":
        deleteData(sourceUri, feature);
        break;
      case "DataRequestList":
        getDataList(feature);
        break;
    }
  }

  // logs the status of a finished download
  private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
    // Only logs the status; the stored id in dataPreferences is left for cancel or delete to
    // remove.
    public void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        if (dm == null) {
          dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }

        Cursor c = dm.query(query);
        // When no row exists for the id, nothing is logged, but the cursor is still closed below.
        if (c.moveToFirst()) {
          int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
          String msg;
          switch (c.getInt(columnIndex)) {
            case DownloadManager.STATUS_FAILED:
              msg = "Download failed!";
              break;
            case DownloadManager.STATUS_PAUSED:
              msg = "Download paused!";
              break;
            case DownloadManager.STATUS_PENDING:
              msg = "Download pending!";
              break;
            case DownloadManager.STATUS_RUNNING:
              msg = "Download in progress!";
              break;
            case DownloadManager.STATUS_SUCCESSFUL:
              msg = "Download complete!";
              break;
            default:
              msg = "Download is nowhere in sight";
              break;
          }
          Log.d(ME, "DataDownloadService " + msg);
        }
        c.close();
      }
    }
  };


  @Override
  public void onCreate() {
    super.onCreate();
    // Registered before any intent is handled, so completions of downloads enqueued by this
    // instance can be logged.
    registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    Log.d(ME, "onCreate downloadfinishedreceiver");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unregisterReceiver(downloadReceiver);
  }

  private void broadcastResponseIntent(String feature, String dataRequestResponseName, String dataRequestResponse) {
  }

  /**
   * Returns up to two directories, the cache-based one first and then the files-based one. Any
   * candidate whose canonical path falls outside its base is dropped, for example a feature of
   * "../x".
   */
  private ArrayList<File> getFeatureDirectories(String feature) {
    ArrayList<File> directories = new ArrayList<>();

    String cacheBase = String.valueOf(getApplicationContext().getExternalCacheDir());
    File dir = new File(cacheBase + "/" + feature);
    if (isInsideDirectory(cacheBase, dir)) {
      directories.add(dir);
    }

    String filesBase = String.valueOf(getApplicationContext().getExternalFilesDir(null));
    File dir1 = new File(filesBase + "/" + feature);
    if (isInsideDirectory(filesBase, dir1)) {
      directories.add(dir1);
    }
    return directories;
  }

  /**
   * Compares canonical paths, so ".." and symlinks are resolved first. The separator suffix keeps
   * "/a/bc" from counting as inside "/a/b". Any IOException counts as outside.
   */
  private static boolean isInsideDirectory(String base, File target) {
    try {
      String basePath = new File(base).getCanonicalPath();
      String targetPath = target.getCanonicalPath();
      return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Stops early, without enqueuing, if the destination is out of bounds, the file already exists,
   * or a download is already recorded for the URI.
   */
  private void getDataRequest(String sourceUri, String feature, boolean isCached) {
    int file_size = 0;

    try {
      URL sourceUrl = new URL(sourceUri);
      URLConnection urlConnection = sourceUrl.openConnection();
      urlConnection.connect();
      // The content length is used only in the log; it is -1 when the server does not report it,
      // and stays 0 if connecting fails.
      file_size = urlConnection.getContentLength();
    } catch (Exception e) {
      Log.e(ME, e.toString());
    }
    Log.d(ME, "download uri: " + sourceUri + "  file size:" + file_size);
    Uri uri = Uri.parse(sourceUri);

    // The URL path becomes a flat file name, so "/img/a.gif" is saved as "_img_a.gif".
    String filename = uri.getPath().replace('/', '_');
    File newDir, newFile;
    String baseDir;

    if (isCached) {
      baseDir = String.valueOf(getApplicationContext().getExternalCacheDir());
    } else {
      baseDir = String.valueOf(getApplicationContext().getExternalFilesDir(null));
    }
    newDir = new File(baseDir + "/" + feature);
    newFile = new File(baseDir + "/" + feature, filename);
    // Both checks must pass: the feature folder must sit inside the base directory, and the file
    // inside that folder.
    if (!isInsideDirectory(baseDir, newDir) || !isInsideDirectory(newDir.getPath(), newFile)) {
      Log.e(ME, "getDataRequest: invalid destination " + newFile.getPath());
      return;
    }
    // make sure the file hasn't been downloaded yet
    if (!newFile.exists()) {

      // check if download is in progress
      long uriEnqueue = dataPreferences.getLong(sourceUri, 0);
      // Any row for the stored id, whatever its status, including failed, blocks a new request
      // until cancel or delete clears the entry.
      if (dm != null && uriEnqueue > 0) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(uriEnqueue);
        Cursor c = dm.query(query);
        boolean inProgress = c.moveToFirst();
        c.close();
        if (inProgress) {
          Log.d(ME, "getDataRequest: Download is already in progress");
          return;
        }
      }

      // make directories if necessary
      if (!newDir.exists()) {
        // mkdir creates only the last level, so the base directory must already exist.
        newDir.mkdir();
      }
      // download if hasn't been downloaded yet
      Uri destinationUri = Uri.fromFile(newFile);
      DownloadManager.Request request = new DownloadManager.Request(uri);
      request.setDestinationUri(destinationUri);
      request.setTitle("Star Wars App ");
      request.setDescription(filename);


      // queue the download
      enqueue = dm.enqueue(request);
      Log.d(ME, "download in onHandleIntent destination Uri " + destinationUri.toString());
      Log.d(ME, "download enqueue is " + enqueue);
      // Stored under the source URI because progress, cancel and delete requests arrive in
      // separate intents and look the download up by that key.
      dataPreferences.edit().putLong(sourceUri, enqueue).apply();
      Log.d(ME, "download enqueue out of data Preferences is " + dataPreferences.getLong(sourceUri, 0));
      String result = dataPreferences.getLong(sourceUri, 0) + destinationUri.toString();
      broadcastResponseIntent(feature, "DataRequestGet", result);


    }
  }

  /**
   * Reports "not available" when no id is stored for the URI or its row is gone. Otherwise it
   * reports four space-separated numbers: status code, reason code, bytes so far, and total bytes.
   */
  private void getDataProgress(String sourceUri, String feature) {
    long uriEnqueue = dataPreferences.getLong(sourceUri, 0);
    Log.d(ME, "getDataProgress " + uriEnqueue);
    String result = "not available";
    if (dm != null && uriEnqueue > 0) {

      DownloadManager.Query query = new DownloadManager.Query();
      query.setFilterById(uriEnqueue);
      Cursor c = dm.query(query);
      Log.d(ME, "getDataProgress " + sourceUri + " " + uriEnqueue);
      if (c.moveToFirst()) {
        int bytes_downloaded = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        int bytes_total = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
        int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));

        // For example, a download with 512 of 2048 bytes received ends in "512 2048".
        result = status + " " + reason + " " + bytes_downloaded + " " + bytes_total;

        Log.d(ME, "download status code: " + status + " reason code " + reason + " download progress: " + bytes_downloaded + " / " + bytes_total);
      }
      c.close();
    } else {
      Log.d(ME, "download progress not available " + enqueue);
    }
    broadcastResponseIntent(feature, "DataRequestProgress", result);
  }

  /**
   * Removes the download by the id stored for the URI and reports how many downloads were removed,
   * which is 0 when no id is stored.
   */
  private void cancelDataRequest(String sourceUri, String feature) {
    long uriEnqueue = dataPreferences.getLong(sourceUri, 0);
    int result = 0;

    if (dm != null && uriEnqueue > 0) {
      DownloadManager.Query query = new DownloadManager.Query();
      query.setFilterById();
      result = dm.remove(uriEnqueue);
      Log.d(ME, "cancelDataRequest " + uriEnqueue);
    }
    // The mapping is cleared only when something was actually removed, which lets a later get
    // request enqueue again.
    if (result > 0) {
      dataPreferences.edit().remove(sourceUri).apply();
    }
    broadcastResponseIntent(feature, "DataRequestCancel", Integer.toString(result));
    Log.d(ME, "cancelDataRequest uri " + sourceUri + " enqueue num " + uriEnqueue);

  }

  /**
   * Looks for the flattened file name in both feature directories and deletes each copy found.
   */
  private void deleteData(String sourceUri, String feature) {
    Uri uri = Uri.parse(sourceUri);

    String filename = uri.getPath().replace('/', '_');
    ArrayList<File> directories = getFeatureDirectories(feature);
    boolean isDeleted = false;
    for (File dir : directories) {
      File file = new File(dir, filename);
      if (file.exists() && isInsideDirectory(dir.getPath(), file)) {
        Log.d(ME, "deleteData cache " + file.getPath());
        isDeleted = file.delete();
      }
      // The flag carries the outcome from the last directory that held the file, and the stored id
      // is cleared whenever that outcome is true.
      if (isDeleted) {
        dataPreferences.edit().remove(sourceUri).apply();
      }
    }

    broadcastResponseIntent(feature, "DataRequestDelete", String.valueOf(isDeleted));
    Log.d(ME, "deleted: " + isDeleted);
  }

  /**
   * Collects the path of every file in the existing feature directories, cache first.
   */
  private void getDataList(String feature) {
    ArrayList<String> list = new ArrayList<>();

    ArrayList<File> directories = getFeatureDirectories(feature);

    for (File dir : directories) {
      if (dir.exists()) {
        for (File f : dir.listFiles()) {
          list.add(f.getPath());
        }
      }
    }
    // The list is sent as its toString form, for example "[/path/a, /path/b]".
    broadcastResponseIntent(feature, "DataRequestList", list.toString());
    Log.d(ME, "downloaded files list: " + list.toString());
  }

}
