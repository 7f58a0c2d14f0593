/*
 * Checks that ResourceProgressReceiver passes a download's state on to its ResourceManager only
 * when that state differs from the last one passed. The manager's setStatusForUri is overridden to
 * record each status it receives. The requestor gives the receiver a context and the force trainer
 * feature. A DownloadManager request is enqueued, and the test waits until the shadowed row shows
 * it running. It then reports twice, marks the row successful and reports once more.
 */
package com.evtetec.starwarshub_goo.resourcing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceProgressReceiverTest {

    @Test
    public void reportsADownloadOnlyWhenItsStatusOrProgressChanges() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<Integer> reported = new ArrayList<>();
        // Only the status is recorded: the other arguments are ignored and 0 is returned.
        ResourceManager manager = new ResourceManager() {
            @Override
            public int setStatusForUri(String uriPath, int status, String localFilePath, long reference,
                                       long writeCount, String description) {
                reported.add(status);
                return 0;
            }
        };
        ResourceProgressReceiver receiver = new ResourceProgressReceiver(new ResourceRequestor() {
            public Context getContext() { return context; }
            public String getFeature() { return ResourceFeature.FeatureForceTrainer; }
            public boolean receiveResourceResponse(JSONObject response, String actionType) { return true; }
        }, manager);

        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // a CDN that takes the request and never answers: the download runs until the test ends it
        try (SilentCdn cdn = new SilentCdn()) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse("https://cdn.example/resources/lesson1.json"));
            request.setDestinationUri(Uri.fromFile(new java.io.File(context.getExternalCacheDir(), "lesson1.json")));
            long id = downloads.enqueue(request);
            ShadowDownloadManager.ShadowRequest row = shadowOf(shadowOf(downloads).getRequest(id));
            // Polls up to 100 times at 20 ms, about two seconds, for the row to reach RUNNING
            // before any report is made.
            for (int i = 0; i < 100 && row.getStatus() != DownloadManager.STATUS_RUNNING; i++)
                Thread.sleep(20);
            receiver.reportProgress(id);
            // A second report with nothing changed must add nothing to the list.
            receiver.reportProgress(id);
            // The next report must notice this status change, made directly on the shadow row.
            row.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            receiver.reportProgress(id);
        }

        // Three reports give two entries: RUNNING once, then SUCCESSFUL.
        assertEquals(List.of(DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_SUCCESSFUL), reported);
    }
}
