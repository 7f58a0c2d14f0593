/*
 * Drives ResourceService end to end through intents and reads its answers from the broadcasts
 * Robolectric records. Each request is a ResourceRequest serialised to JSON in an intent extra.
 * The service answers with a broadcast whose action is the resource broadcast action followed by
 * the feature, and it carries the response as JSON. setUp places a finished asset where the
 * service looks for it, so requests can be answered from disk. Tests that need a download delete
 * that file and open a SilentCdn so the download stays queued. Broadcasts are counted before each
 * start so that await only looks at answers sent afterwards.
 */
package com.evtetec.starwarshub_goo.resourcing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceServiceTest {
    /**
     * Every test except the one that cancels midway uses this feature, so the placed file and the
     * awaited broadcasts share it.
     */
    private static final String FEATURE = ResourceFeature.FeatureForceTrainer;
    /**
     * An asset URL on the local content server; its path gives the placed file its name.
     */
    private static final String URL = "http://127.0.0.1:8089/resources/lesson1.json";

    private Application app;
    private File placed;

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // where ResourceHelper keeps a feature's downloads: <external cache>/com.dsw.prm/<feature>/<url path>
        File folder = new File(app.getExternalCacheDir(), ResourceService.RESOURCES_SUBDIRECTORY + "/" + FEATURE);
        folder.mkdirs();
        // The URL path /resources/lesson1.json with its slashes turned into underscores gives
        // _resources_lesson1.json, the file matching URL.
        placed = new File(folder, "_resources_lesson1.json");
        try (FileWriter writer = new FileWriter(placed)) {
            writer.write("{\"pack\": \"force trainer lesson 1\"}");
        }
    }

    /** Starts the service with a request; returns how many broadcasts were sent before. */
    private int start(String eventName, String assetUrl) {
        ResourceContent contents = new ResourceContent("lessons", FEATURE);
        // A null URL sends contents with no items, as the list request does.
        if (assetUrl != null) {
            ResourceContentItem item = new ResourceContentItem();
            item.id = "lesson1";
            item.url = assetUrl;
            contents.add(item);
        }
        // Counting before the service starts keeps even a quick answer after this index.
        int before = shadowOf(app).getBroadcastIntents().size();
        // Builds, creates and starts a fresh service instance with start id 1.
        Robolectric.buildService(ResourceService.class, request(eventName, contents)).create().startCommand(0, 1);
        return before;
    }

    /** A request to the service, as ResourceHelper.issueRequest sends it. */
    private Intent request(String eventName, ResourceContent contents) {
        ResourceRequest request = new ResourceRequest();
        request.eventName = eventName;
        request.contents = contents;
        // The feature is sent inside the JSON and also as its own extra, taken from the contents'
        // feature directory.
        return new Intent(app, ResourceService.class)
                .putExtra(ResourceService.EXTRA_OPERATION_REQUEST, request.toJson())
                .putExtra(ResourceService.EXTRA_OPERATION_FEATURE, contents.featureDirectory);
    }

    /** Sends a request to the service and waits for the answer of the given name among its broadcasts. */
    private ResourceRequest send(String eventName, String assetUrl, String answerName) throws Exception {
        return await(start(eventName, assetUrl), FEATURE, answerName);
    }

    /** With nothing placed, requests an asset on the CDN and waits until DownloadManager holds it. */
    private String startQueued() throws Exception {
        // With the placed file removed there is nothing on disk, so the service must queue a
        // download.
        placed.delete();
        DownloadManager downloads = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        String url = "https://cdn.example/resources/lesson1.json";
        start("RESOURCE_REQUEST", url);
        // Waits up to 100 times 50 ms, about five seconds, for the shadowed DownloadManager to
        // hold a request.
        for (int i = 0; i < 100 && shadowOf(downloads).getRequestCount() == 0; i++)
            Thread.sleep(50);
        return url;
    }

    private ResourceRequest await(int before, String feature, String answerName) throws Exception {
        // operations run on their own thread; the answer comes back as a broadcast for the feature
        for (int i = 0; i < 100; i++) {
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // Only broadcasts after the given index are scanned. The first one for this feature
            // with the awaited event name is returned, and other answers are skipped. The whole
            // scan repeats up to 100 times, 50 ms apart.
            for (Intent answer : sent.subList(before, sent.size())) {
                if (!(ResourceService.ACTION_RESOURCE_BROADCAST + "." + feature).equals(answer.getAction()))
                    continue;
                ResourceRequest response = ResourceRequest.fromJson(answer.getStringExtra(ResourceService.EXTRA_OPERATION_RESPONSE));
                if (answerName.equals(response.eventName))
                    return response;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + answerName);
    }

    @Test
    public void answersRequestListRemoveAndCancelByBroadcast() throws Exception {
        ResourceRequest got = send("RESOURCE_REQUEST", URL, "RESOURCE_AVAILABLE");
        assertTrue(got.contents.success);
        // bytesTotal equals the placed file's length, so the size is taken from the file on disk.
        assertEquals(placed.length(), got.contents.bytesTotal);

        ResourceRequest listed = send("RESOURCE_LIST", null, "RESOURCE_AVAILABLE");
        // The list answer gives the absolute path of the placed file as its first asset.
        assertEquals(placed.getAbsolutePath(), listed.contents.assetList.get(0).file);

        ResourceRequest removed = send("RESOURCE_REMOVE", URL, "RESOURCE_REMOVED");
        assertTrue(removed.contents.success);
        assertFalse(placed.exists());
        // Removing again, with the file already gone, is still answered, but with success false.
        assertFalse(send("RESOURCE_REMOVE", URL, "RESOURCE_REMOVED").contents.success);

        // A cancel with nothing in progress is still answered with RESOURCE_CANCELLED.
        send("RESOURCE_CANCEL", URL, "RESOURCE_CANCELLED");
    }

    @Test
    public void aFailedDownloadIsAnsweredAsErrored() throws Exception {
        // nothing placed: the asset is queued with DownloadManager, on a CDN that takes the request
        // and never answers, until the download is reported failed
        try (SilentCdn cdn = new SilentCdn()) {
            String url = startQueued();
            // Counting after startQueued means only answers caused by the status change below are
            // considered.
            int before = shadowOf(app).getBroadcastIntents().size();
            // Reports the queued URL as failed through the shared manager, with the description no
            // space, reference 0 and write count 1.
            ResourceManager.sharedInstance().setStatusForUri(url, DownloadManager.STATUS_FAILED, null, 0, 1, "no space");

            ResourceRequest errored = await(before, FEATURE, "RESOURCE_ERRORED");
            // The description becomes the asset's error in the answer.
            assertEquals("no space", errored.contents.assetList.get(0).error);
        }
    }

    @Test
    public void aDownloadCancelledMidwayLeavesNoRequestQueued() throws Exception {
        String feature = ResourceFeature.FeatureDoGoodForTheGalaxy;
        DownloadManager downloads = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // a CDN that takes the requests and never answers: the bundles stay mid-download
        try (SilentCdn cdn = new SilentCdn()) {
            // as the dashboard asks for a feature's bundles
            ResourceContent contents = new ResourceContent(feature + "_REQUEST", feature);
            // Adds one item for each file of the feature, named item0, item1 and so on.
            String[] files = ResourceFeature.filesForFeature(feature);
            for (int i = 0; i < files.length; i++) {
                contents.add("item" + i, files[i]);
            }
            // One service instance receives both commands, so the cancel with start id 2 reaches
            // the same service that queued the downloads with start id 1.
            ResourceService service = Robolectric.buildService(ResourceService.class).create().get();
            service.onStartCommand(request("RESOURCE_REQUEST", contents), 0, 1);
            for (int i = 0; i < 100 && shadowOf(downloads).getRequestCount() < 3; i++)
                Thread.sleep(50);
            // Three downloads must be queued before the cancel is sent.
            assertEquals(3, shadowOf(downloads).getRequestCount());

            int before = shadowOf(app).getBroadcastIntents().size();
            // The cancel contents name the same feature but list no items.
            service.onStartCommand(request("RESOURCE_CANCEL", new ResourceContent(feature + "_REQUEST", feature)), 0, 2);
            await(before, feature, "RESOURCE_CANCELLED");
        }

        // The cancel must have removed every queued request from DownloadManager.
        assertEquals(0, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void aSavedRequestIsReplayedWhenTheServiceStarts() throws Exception {
        // the contents of a RESOURCE_REQUEST as ResourceOperation saves them for an unfinished get
        app.getSharedPreferences("PendingResourceOperations", 0).edit().putString("saved",
                "{\"id\":\"saved\",\"feature\":\"" + FEATURE + "\",\"assetList\":[{\"id\":\"lesson1\",\"url\":\"" + URL + "\"}]}")
                .commit();

        int before = shadowOf(app).getBroadcastIntents().size();
        // An intent with no extras, so the only work the service has is the replayed request,
        // which can finish from the placed file.
        Robolectric.buildService(ResourceService.class, new Intent(app, ResourceService.class)).create().startCommand(0, 1);
        ResourceRequest replayed = await(before, FEATURE, "RESOURCE_AVAILABLE");
        // The answer keeps the id the operation was saved under.
        assertEquals("saved", replayed.contents.id);
        assertEquals(placed.getAbsolutePath(), replayed.contents.assetList.get(0).file);
    }

    @Test
    public void anEmptyAssetThatFinishesIsAnsweredAsAvailable() throws Exception {
        try (SilentCdn cdn = new SilentCdn()) {
            String url = startQueued();
            int before = shadowOf(app).getBroadcastIntents().size();
            // the download ends with a file of 0 bytes
            ResourceManager.sharedInstance().setStatusForUri(url, DownloadManager.STATUS_SUCCESSFUL, placed.getAbsolutePath(), 0, 0, null);

            // A finish with zero bytes still counts as success.
            assertTrue(await(before, FEATURE, "RESOURCE_AVAILABLE").contents.success);
        }
    }

    @Test
    public void aReplayedRequestSavedWithoutAnIdIsNotKeptForTheNextStart() throws Exception {
        // an unfinished get whose contents carried no id, saved under the id it was given
        app.getSharedPreferences("PendingResourceOperations", 0).edit().putString("pending-1",
                "{\"feature\":\"" + FEATURE + "\",\"assetList\":[{\"id\":\"lesson1\",\"url\":\"" + URL + "\"}]}")
                .commit();

        int before = shadowOf(app).getBroadcastIntents().size();
        Robolectric.buildService(ResourceService.class, new Intent(app, ResourceService.class)).create().startCommand(0, 1);
        await(before, FEATURE, "RESOURCE_AVAILABLE");

        // After the replay completes, the preferences hold no entries at all.
        assertEquals(0, app.getSharedPreferences("PendingResourceOperations", 0).getAll().size());
    }
}
