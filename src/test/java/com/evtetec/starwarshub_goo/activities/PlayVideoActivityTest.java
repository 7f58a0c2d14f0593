package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start(ContentServer.PORT);
    }

    private static ActivityController<PlayVideoActivity> startById(String id) {
        // As VideoActivity and the news feed send it: the Parcelable Extras with a video id.
        Intent intent = PlayVideoActivity.getStartIntent(RuntimeEnvironment.getApplication(),
                PlayVideoActivity.Extras.builder().videoId(id).build());
        return Robolectric.buildActivity(PlayVideoActivity.class, intent).setup();
    }

    @Test
    public void aVideoIdIsLookedUpAndPlayed() throws Exception {
        ContentServer.clearRequests();
        ActivityController<PlayVideoActivity> controller = startById("v1");
        PlayVideoActivity activity = controller.get();
        for (int i = 0; i < 100 && activity.player == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(activity.player);
        assertTrue(ContentServer.requests().toString(), ContentServer.requests().toString().contains("/api/feeds/swvideo/items/v1"));
        controller.pause().stop().destroy();
    }

    @Test
    public void backAndPauseBeforeTheLookupReturns() {
        ActivityController<PlayVideoActivity> controller = startById("v1");
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(controller.get().isFinishing() || controller.get().isDestroyed());
    }
}
