package com.evtetec.starwarshub_goo.resourcing;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This class receives notification of download completion, and also polls the DownloadManager for the progress of
 * pending downloads, keeping a list of download ids to check on.
 */
public class ResourceProgressReceiver extends BroadcastReceiver {
    /**
     * Tag for the log lines written by this receiver.
     */
    private final static String TAG = ResourceProgressReceiver.class.getSimpleName();

    /**
     * Keys are download uris and values are download ids. startMonitor reloads every value as a
     * watched id, and reportProgress deletes the uri key once a download succeeds or fails.
     */
    private SharedPreferences dataPreferences;
    private ConnectivityManager connectivityManager;
    private DownloadManager downloadManager;
    private ResourceManager resourceManager;
    private ResourceMonitor resourceMonitor;

    // Last reported bytes and status per uri, used to skip reports that show no change
    private Map<String, Long> mapUriToCurrentBytes = new HashMap<>();
    private Map<String, Integer> mapUriToStatuses = new HashMap<>();

    /**
     * Time in ms when the network was first seen down, or null while connected. It is set only on
     * the first failed check, so repeated checks during one outage never restart the clock.
     */
    private Long networkOutageReported;
    /**
     * Guarded by lock. It is replaced only when null or no longer alive, since a finished Thread
     * cannot be started again.
     */
    private Thread progressMonitor;
    // Time after which a network outage is treated as chronic and a paused download is failed
    private long CHRONIC_NETWORK_TIMEOUT_MS = 30 * 1000;
    private long sleepyTimeDebug = 2000;
    // How long to sleep between progress checks
    private long sleepyTimeRelease = 1200;

    private final Object lock = new Object(); // sync lock for locking on progressMonitor variable

    /**
     * The monitor gets a back-reference so its polling loop can call reportProgress on this
     * receiver.
     */
    public ResourceProgressReceiver(ResourceRequestor requestor, ResourceManager resourceManager) {
        resourceMonitor = new ResourceMonitor();
        resourceMonitor.setResourceProgressReceiver(this);
        this.resourceManager = resourceManager;
        downloadManager = (DownloadManager) requestor.getContext().getSystemService(Context
                .DOWNLOAD_SERVICE);
        dataPreferences = requestor.getContext().getApplicationContext().getSharedPreferences("DataDownload", 0);
        connectivityManager = (ConnectivityManager) requestor.getContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Receiver method adds additional pending downloads to listen for.
     *
     * @param downloadId Id of download.
     */
    public void addDownloadId(Long downloadId) {

        // The id is added before startMonitor so a newly started thread sees it on its first pass.
        // Duplicate ids are ignored by the monitor.
        resourceMonitor.addDownloadId(downloadId);
        startMonitor();
    }

    /**
     * Method removes download to listen for.
     *
     * @param downloadId Id of download.
     */
    public void removeDownloadId(Long downloadId) {
        // This does not stop the thread; the polling loop ends by itself once its list is empty.
        resourceMonitor.removeDownloadId(downloadId);
    }

    /**
     * Starts a polling thread unless one is already alive. Each new thread also re-watches every
     * id persisted in preferences, so downloads queued before the process restarted are still
     * polled.
     */
    public void startMonitor() {
        synchronized (lock) {
            LogInstrumentation.d(TAG, "starting monitor");
            if (null == progressMonitor || !progressMonitor.isAlive()) {
                LogInstrumentation.d(TAG, "creating thread");
                progressMonitor = new Thread(resourceMonitor, "T_Monitor");
                // The flag must be reset before start, because stopMonitor or a previous loop may
                // have left it false, and the new thread would then exit at once.
                resourceMonitor.setShouldRun(true);

                LogInstrumentation.d(TAG, Thread.currentThread().getName() + " starting progress monitor");

                Map<String, ?> values = dataPreferences.getAll();
                if (null != values) {
                    // Unchecked cast: every stored value must be a Long, or iteration throws
                    // ClassCastException while holding the lock, before the thread starts.
                    for (Long val : (Collection<Long>) values.values()) {
                        resourceMonitor.addDownloadId(val);
                        LogInstrumentation.d(TAG, Thread.currentThread().getName() + " progress monitor adding " +
                                "download id " + val);
                    }
                }
                progressMonitor.start();
            }
        }
    }

    /**
     * Only clears the flag without interrupting. The thread exits when it next checks the loop
     * condition, which can be after a full pass plus the 1200 ms sleep.
     */
    public void stopMonitor() {
        resourceMonitor.setShouldRun(false);
    }

    /**
     * Receives notifications of completed downloads, reports their final state and stops watching them.
     *
     * @param context Reference to Android application context
     * @param intent  Intent which contains download id of completed download
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

            // A missing extra yields 0, which is then queried and unwatched like any other id.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

            // Report whether the download succeeded or failed, waiting for any polling pass to end
            synchronized (resourceMonitor.getDownloadIds()) {
                reportProgress(downloadId);
            }

            // Unwatches the id even when reportProgress skipped an unchanged report, so a
            // completed download is not polled again.
            resourceMonitor.removeDownloadId(downloadId);
        }
    }

    /**
     * Besides answering, this records when an outage starts and clears it on reconnect. A
     * connecting network counts as connected.
     */
    private boolean isNetworkConnected() {

        boolean connected;
        NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
        connected = ni != null && ni.isConnectedOrConnecting();
        if (!connected && networkOutageReported == null) {
            networkOutageReported = System.currentTimeMillis();
        } else if (connected) {
            networkOutageReported = null;
        }
        return connected;
    }

    /**
     * True only after the network has been down longer than 30000 ms, measured from the first
     * failed check. Example: first seen down at t=0, checked at t=31000 gives true; at t=30000 it
     * gives false because the comparison is strict.
     */
    private boolean isNetworkOutageChronic() {

        // Check for network to update reported network outage state, on whether we're outaged, and if so, when started
        isNetworkConnected();

        // Base case - we *are* networked, as no stored timestamp exists
        if (null == networkOutageReported) {
            return false;
        }

        long msElapsed = System.currentTimeMillis() - networkOutageReported;
        boolean chronicOutage = (msElapsed > CHRONIC_NETWORK_TIMEOUT_MS);
        return chronicOutage;
    }

    /**
     * Polls the parent ResourceProgressReceiver for progress on each watched download id until none remain.
     */
    private class ResourceMonitor implements Runnable {

        private final String TAG = ResourceMonitor.class.getSimpleName();
        private ResourceProgressReceiver resourceProgressReceiver;
        /**
         * Guarded by synchronizing on the list itself; it never holds duplicates.
         */
        private List<Long> downloadIds = new ArrayList<>();
        private boolean shouldRun = true;

        public ResourceMonitor() {

        }

        public void setResourceProgressReceiver(ResourceProgressReceiver resourceProgressReceiver) {
            this.resourceProgressReceiver = resourceProgressReceiver;
        }

        public void addDownloadId(Long downloadId) {
            synchronized (downloadIds) {
                if (!downloadIds.contains(downloadId)) {
                    downloadIds.add(downloadId);
                }
            }
        }

        /**
         * Returns the live list, so callers must synchronize on it.
         */
        public List<Long> getDownloadIds() {
            return downloadIds;
        }

        public void setShouldRun(boolean shouldRun) {
            this.shouldRun = shouldRun;
        }

        public boolean empty() {
            return downloadIds.size() == 0;
        }

        /**
         * Ends the loop only if the list is still empty under lock; clearing progressMonitor lets
         * startMonitor create a new thread for any id added afterwards.
         */
        private boolean stopIfEmpty() {
            synchronized (lock) {
                if (!empty()) {
                    return false;
                }
                shouldRun = false;
                progressMonitor = null;
                return true;
            }
        }

        @Override
        public void run() {
            // Collects ids that reportProgress reports as successfully completed; they are removed
            // after the pass.
            List<Long> itemsToRemove = new ArrayList<>();
            while (shouldRun) {
                // The lock is held for the whole pass, including the DownloadManager queries, so
                // adds and removes from other threads such as onReceive wait until the pass ends.
                synchronized (downloadIds) {
                    if (downloadIds.size() > 0) {
                        for (int i = 0; i < downloadIds.size(); i++) {
                            Long downloadId = downloadIds.get(i);
                            LogInstrumentation.d(TAG, Thread.currentThread().getName() + " resource monitor " +
                                    "checking id " + downloadId);

                            if (null != resourceProgressReceiver) {
                                boolean completed = resourceProgressReceiver.reportProgress(downloadId);
                                if (completed) {
                                    LogInstrumentation.d(TAG, Thread.currentThread().getName() + " stopping " +
                                            "watch on " + downloadId);
                                    itemsToRemove.add(downloadId);
                                }
                            }
                        }
                    }
                }
                for (int i = 0; i < itemsToRemove.size(); i++) {
                    removeDownloadId(itemsToRemove.get(i));
                }
                itemsToRemove.clear();

                LogInstrumentation.d(TAG, Thread.currentThread().getName() + " watching " + downloadIds.size() + "" +
                        " ids");

                // When the list is empty the thread ends. A later addDownloadId starts a new one,
                // because this thread has then cleared progressMonitor.
                if (downloadIds.size() == 0 && stopIfEmpty()) {
                    break;
                } else {
                    try {
                        // An interrupt is only logged; the loop keeps polling.
                        Thread.sleep(sleepyTimeRelease); // ms
                    } catch (InterruptedException ex) {
                        LogInstrumentation.d(TAG, Thread.currentThread().getName() + " thread sleep was " +
                                "interrupted");
                    }
                }
            }
            LogInstrumentation.d(TAG, Thread.currentThread().getName() + " exiting");
        }

        /**
         * Removes every occurrence. equals compares boxed ids by value.
         */
        public void removeDownloadId(Long downloadId) {
            synchronized (downloadIds) {
                Iterator<Long> i = downloadIds.iterator();
                while (i.hasNext()) {
                    Long nextId = i.next();
                    if (nextId.equals(downloadId)) {
                        i.remove();
                    }
                }
            }
        }
    }
    /**
     * Queries the DownloadManager for the state of a download and relays changed status and progress to the resource
     * manager. A download paused during a chronic network outage is removed and reported as failed.
     *
     * @param downloadId Id of download.
     * @return True if the download has completed successfully.
     */
    public boolean reportProgress(long downloadId) {
        // Stays -1 when no record is found or the query throws, so the method returns false.
        int resultsStatus = -1;

        LogInstrumentation.d(TAG, Thread.currentThread().getName() + " reporting progress on " + downloadId);

        DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
        myDownloadQuery.setFilterById(downloadId);

        try {
            // Any exception here is logged and swallowed, and the call returns false.
            Cursor c = downloadManager.query(myDownloadQuery);
            if (null != c && c.moveToFirst()) {
                LogInstrumentation.d(TAG, Thread.currentThread().getName() + " cursor / record found for " +
                        downloadId);

                int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                int columnUri = c.getColumnIndex(DownloadManager.COLUMN_URI);
                int columnFileUri = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                int columnSize = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int columnSoFar = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                resultsStatus = c.getInt(columnIndex);
                String resultsUri = c.getString(columnUri);
                String resultsFileUri = c.getString(columnFileUri);
                long reportedTotalSize = c.getLong(columnSize);
                long reportedCurrentSize = c.getLong(columnSoFar);

                // Previous values are keyed by uri, not by download id, so two downloads of the
                // same uri share this state.
                Long lastReportedProgress = mapUriToCurrentBytes.get(resultsUri);
                Integer lastReportedStatus = mapUriToStatuses.get(resultsUri);

                // The comparison below uses the previous values read above. Comparing the Long
                // with the long unboxes, so byte counts are compared by value, and a null previous
                // count alone never triggers a report.
                mapUriToCurrentBytes.put(resultsUri, reportedCurrentSize);
                mapUriToStatuses.put(resultsUri, resultsStatus);

                LogInstrumentation.d(TAG, Thread.currentThread().getName() + " cursor / record found for " +
                        downloadId +
                        ", download status = " + resultsStatus);

                // Only report if there is no last status, the status has changed, the progress has changed or a
                // paused download has met a chronic network outage
                if (lastReportedStatus == null || resultsStatus != lastReportedStatus || (lastReportedProgress !=
                        null && lastReportedProgress != reportedCurrentSize) || (resultsStatus ==
                        DownloadManager.STATUS_PAUSED && isNetworkOutageChronic())) {

                    String message = null;
                    // Handle chronic network outage
                    if (resultsStatus == DownloadManager.STATUS_PAUSED && isNetworkOutageChronic()) {
                        // A download paused by an outage longer than the timeout is removed from
                        // DownloadManager, which cancels it, and is reported as failed with a
                        // message. The branch below then unwatches it and drops its persisted
                        // entry.
                        resultsStatus = DownloadManager.STATUS_FAILED;
                        downloadManager.remove(downloadId);
                        message = "network not available";
                    }

                    // Relay status message back through resource manager
                    if (null != resourceManager) {
                        resourceManager.setStatusForUri(resultsUri, resultsStatus, resultsFileUri, reportedCurrentSize,
                                reportedTotalSize, message);
                    }

                    LogInstrumentation.d(TAG, Thread.currentThread().getName() + " set status to " +
                            resultsStatus +
                            " for uri " + resultsUri);

                    // If successful or failed, don't need to check progress for this download id any more
                    if (resultsStatus == DownloadManager.STATUS_SUCCESSFUL
                            || resultsStatus == DownloadManager.STATUS_FAILED) {
                        // Dropping the uri entry keeps a restarted monitor from reloading this id.
                        resourceMonitor.removeDownloadId(downloadId);
                        dataPreferences.edit().remove(resultsUri).apply();
                    }
                }

                c.close();
            }
            // Cursor or record not found, stop watching this download
            else {
                LogInstrumentation.d(TAG, Thread.currentThread().getName() + " cursor not found for download " +
                        downloadId);
                if (null != c) {
                    c.close();
                }
                // No record for this id, for example after it was removed from DownloadManager.
                // Nothing is reported and the id is unwatched.
                resourceMonitor.removeDownloadId(downloadId);
            }
        } catch (Exception ex) {
            LogInstrumentation.d(TAG, Thread.currentThread().getName() + " exception reporting progress: " +
                    ex.getMessage());
        }
        // Only a successful download counts as completed; failed ids were already unwatched above.
        return resultsStatus == DownloadManager.STATUS_SUCCESSFUL;
    }
}
