package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evtetec.starwarshub_goo.model.SoundBoardItem;
import com.evtetec.starwarshub_goo.model.SoundBoardModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SoundBoardActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ContentServer.start(ContentServer.PORT);
    }

    private static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    @Test
    public void aDeepLinkPlaysItsSoundOnce() {
        // As SplashActivity's handleDeepLinkSounds sends it: starwars://.../soundBoard?file=fx/blaster.mp3
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundBoardActivity.class)
                .putExtra(SoundBoardActivity.FILE_NAME, "fx/blaster.mp3");
        ActivityController<SoundBoardActivity> controller = Robolectric.buildActivity(SoundBoardActivity.class, intent).setup();
        SoundBoardActivity activity = controller.get();
        settle();

        SoundBoardModel model = activity.soundBoardService.getSoundBoardModel(activity);
        SoundBoardItem blaster = model.sound_fx[0];
        assertEquals("fx/blaster.mp3", blaster.file);
        assertTrue(activity.enableSoundFxButton);
        assertTrue(blaster.playing);

        // The user picks the quotes; coming back to the screen does not handle the link again.
        activity.findViewById(com.evtetec.starwarshub_goo.R.id.quotesButton).performClick();
        controller.pause().resume();
        settle();
        assertTrue(activity.enableQuotesButton);
        assertFalse(activity.enableSoundFxButton);
    }
}
