/*
 * Checks the sound board service against its bundled data and against the favourites it stores
 * through UserManager. Reading the model also migrates an old favourite, stored by file name, into
 * the list of indexes. The test then adds and removes favourites through the service. Last, it
 * builds a second service over a fresh UserManager on the same context to show that the changes
 * were persisted. Each service reads the model before its favourite list is queried.
 */
package com.evtetec.starwarshub_goo.feeds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.evtetec.starwarshub_goo.base.UserManager;
import com.evtetec.starwarshub_goo.model.SoundBoardItem;
import com.evtetec.starwarshub_goo.model.SoundBoardModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoundBoardServiceTest {

    @Test
    public void readsTheRawSoundBoardDataAndKeepsFavourites() {
        Context context = RuntimeEnvironment.getApplication();
        UserManager userManager = new UserManager(context);
        // an old-style favourite that the bundled replacement lists swap for index q1
        SoundBoardItem old = new SoundBoardItem();
        old.file = "droid_doomed_old.mp3";
        // The old favourite is stored before the service exists, so the conversion happens when
        // the model is first read.
        userManager.setFavoriteSoundsOld(new SoundBoardItem[]{old});

        SoundBoardService service = new SoundBoardService(userManager);
        SoundBoardModel model = service.getSoundBoardModel(context);
        assertEquals("Captain", model.classic_quotes[0].character);
        assertTrue(model.classic_quotes[0].isQuote);
        // After the model is read, the file-named entry has been replaced by the index q1 in the
        // stored indexes.
        assertArrayEquals(new String[]{"q1"}, userManager.getFavoriteSoundBoardIndexes());

        assertTrue(service.addFavoriteSound(model.sound_fx[0]));
        // Adding the same item a second time returns false, so a duplicate is not stored.
        assertFalse(service.addFavoriteSound(model.sound_fx[0]));
        // There are now two favourites: the migrated q1 and the first sound effect.
        assertEquals(2, service.soundListParallelMatchingIndexList().size());
        assertTrue(service.removeFavoriteSound(model.classic_quotes[1]));

        // A new UserManager over the same context sees what the first one stored. With the quote
        // removed, only the sound effect is left, and its character is Blaster.
        SoundBoardService reloaded = new SoundBoardService(new UserManager(context));
        reloaded.getSoundBoardModel(context);
        assertEquals("Blaster", reloaded.soundListParallelMatchingIndexList().get(0).character);
        assertEquals(1, reloaded.soundListParallelMatchingIndexList().size());
    }
}
