/*
 * Fetches each enqueued request once, from its URI into its destination; its headers, allowed
 * network types and notification settings go unused, unlike Android, which applies them.
 */
package host;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Android's download service, which Robolectric leaves out (its DownloadManager only
 * records requests). Each enqueued request is fetched on a thread of its own and written to the
 * request's destination; the row then reads successful with its sizes, or failed with the HTTP
 * status as its reason, and ACTION_DOWNLOAD_COMPLETE is broadcast with the download's id. The CDN
 * host that can't be had here is read from the server the system property {@code cdn.server}
 * names (the content server stand-in, http://127.0.0.1:8089/, unless set):
 * https://cdn.example/PATH comes from SERVER/PATH. Removing a request cancels it. Registered for
 * every run in robolectric.properties.
 */
@Implements(DownloadManager.class)
public class ShadowServingDownloadManager extends ShadowDownloadManager {
    private static final String CDN = "https://cdn.example/";
    /**
     * Only these eight columns exist, unlike Android's cursor, which also carries title,
     * description, media type and last-modified time.
     */
    private static final String[] COLUMNS = {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
            DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_URI, DownloadManager.COLUMN_LOCAL_URI,
            DownloadManager.COLUMN_LOCAL_FILENAME, DownloadManager.COLUMN_TOTAL_SIZE_BYTES,
            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR};

    private static final Map<Long, Integer> reasons = new ConcurrentHashMap<>();
    private static final Map<Long, HttpURLConnection> fetching = new ConcurrentHashMap<>();

    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        long id;
        synchronized (ShadowDownloadManager.class) {
            // the OS numbers downloads from 1; the app takes 0 for none
            if ((long) ReflectionHelpers.getStaticField(ShadowDownloadManager.class, "queueCounter") < 0) {
                ReflectionHelpers.setStaticField(ShadowDownloadManager.class, "queueCounter", 0L);
            }
            id = super.enqueue(request);
        }
        reasons.remove(id);
        ShadowRequest row = Shadow.extract(request);
        row.setStatus(DownloadManager.STATUS_PENDING);
        row.setTotalSize(-1); // not known yet
        Context app = RuntimeEnvironment.getApplication();
        Thread fetch = new Thread(() -> fetch(app, id, request), "download " + id);
        fetch.setDaemon(true);
        fetch.start();
        return id;
    }

    private void fetch(Context app, long id, DownloadManager.Request request) {
        ShadowRequest row = Shadow.extract(request);
        String source = row.getUri().toString();
        if (source.startsWith(CDN)) {
            source = System.getProperty("cdn.server", "http://127.0.0.1:8089/") + source.substring(CDN.length());
        }
        File target = new File(row.getDestination().getPath());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
            fetching.put(id, connection);
            row.setStatus(DownloadManager.STATUS_RUNNING);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                reasons.put(id, connection.getResponseCode());
                throw new IOException(source + ": " + connection.getResponseCode());
            }
            row.setTotalSize(connection.getContentLengthLong());
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    row.setBytesSoFar(row.getBytesSoFar() + n);
                }
            }
            row.setTotalSize(row.getBytesSoFar());
            row.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        } catch (IOException e) {
            // Any failure without an HTTP status reads ERROR_HTTP_DATA_ERROR, unlike Android,
            // which reports file and storage faults with reasons of their own.
            reasons.putIfAbsent(id, DownloadManager.ERROR_HTTP_DATA_ERROR);
            row.setStatus(DownloadManager.STATUS_FAILED);
        } finally {
            fetching.remove(id);
        }
        if (getRequest(id) != request) {
            target.delete(); // cancelled
            return;
        }
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
    }

    @Implementation
    protected int remove(long... ids) {
        for (long id : ids) {
            HttpURLConnection connection = fetching.remove(id);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return super.remove(ids);
    }

    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        long[] ids = ReflectionHelpers.getField(query, "mIds");
        Integer statuses = ReflectionHelpers.getField(query, "mStatusFlags");
        MatrixCursor cursor = new MatrixCursor(COLUMNS);
        Map<Long, DownloadManager.Request> requests;
        synchronized (ShadowDownloadManager.class) {
            // Rows come in id order and the query's orderBy is ignored, unlike Android, which
            // sorts by last-modified time, newest first, unless told otherwise.
            requests = new TreeMap<>(ReflectionHelpers.<Map<Long, DownloadManager.Request>>getStaticField(
                    ShadowDownloadManager.class, "requestMap"));
        }
        for (Map.Entry<Long, DownloadManager.Request> entry : requests.entrySet()) {
            long id = entry.getKey();
            ShadowRequest row = Shadow.extract(entry.getValue());
            if ((ids != null && Arrays.stream(ids).noneMatch(wanted -> wanted == id))
                    || (statuses != null && (statuses & row.getStatus()) == 0)) {
                continue;
            }
            cursor.addRow(new Object[] {id, row.getStatus(), reasons.getOrDefault(id, 0), row.getUri().toString(),
                    row.getDestination().toString(), row.getDestination().getPath(), row.getTotalSize(),
                    row.getBytesSoFar()});
        }
        return cursor;
    }
}
