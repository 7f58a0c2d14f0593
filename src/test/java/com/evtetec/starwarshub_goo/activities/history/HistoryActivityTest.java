/*
 * Robolectric tests of the history screen against the class's content server: they load entries,
 * pick a day with dateChanged(month, day) and check the year shown or the share intent sent from
 * the action bar's right icon. openOnMay25 saves an age of 30, calls FileProviderRoots.forget,
 * opens the screen on May 25 and gives that entry's image one second to download. The last test
 * blocks the screen's background queue with a latch, so a day is shared before its image can
 * arrive.
 */
package com.evtetec.starwarshub_goo.activities.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.FileProviderRoots;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.base.UserManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import static org.robolectric.Shadows.shadowOf;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void pickingADayShowsThatDaysEntry() throws Exception {
        // Opened before the feed has loaded: no entry for today.
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup();
        HistoryActivity history = controller.get();

        // Called directly because the screen was opened before the feed loaded.
        history.daysInStarWars.loadTdisItems();
        // The month is one-based here: 5 and 25 are May 25, whose entry is from 1977.
        history.dateChanged(5, 25);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1977", ((TextView) history.findViewById(R.id.yearTextView)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void sharingSendsThePickedDaysEntryWithItsImage() throws Exception {
        ActivityController<HistoryActivity> controller = openOnMay25();
        HistoryActivity history = controller.get();

        history.findViewById(R.id.actionbar_right_icon).performClick();

        // The started intent wraps the share; the actual send intent is read from its
        // EXTRA_INTENT.
        Intent send = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("On this day in Star Wars history: Wed, May 25, 1977 - The first film opened in 32 theaters.",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The image travels as a content URI under the app's file provider authority.
        assertTrue(String.valueOf(send.getExtras().get(Intent.EXTRA_STREAM)).startsWith("content://com.evtetec.starwarshub_goo.fileprovider/"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aDaySharedBeforeItsImageArrivedIsSharedWithoutThePreviousDaysImage() throws Exception {
        ActivityController<HistoryActivity> controller = openOnMay25();
        HistoryActivity history = controller.get();
        // the next day's image is still on its way
        CountDownLatch downloading = new CountDownLatch(1);
        Field queue = BaseActivity.class.getDeclaredField("queueService");
        queue.setAccessible(true);
        ((QueueService) queue.get(history)).dispatchAsync(() -> {
            try {
                downloading.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        history.dateChanged(12, 16);

        history.findViewById(R.id.actionbar_right_icon).performClick();
        // Released only after the tap, so the share happens while the image is still pending.
        downloading.countDown();

        Intent send = shadowOf(history).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).endsWith("A first look at the new trilogy poster was shown."));
        // No stream at all: May 25's image must not be attached to December 16's text.
        assertEquals(null, send.getExtras().get(Intent.EXTRA_STREAM));
        controller.pause().stop().destroy();
    }

    /** The screen of a user past the age gate, on May 25's entry, whose image has arrived. */
    private static ActivityController<HistoryActivity> openOnMay25() throws Exception {
        new UserManager(RuntimeEnvironment.getApplication()).saveAge(30);
        FileProviderRoots.forget();
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class)).setup();
        HistoryActivity history = controller.get();
        history.daysInStarWars.loadTdisItems();
        history.dateChanged(5, 25);
        // the entry's image downloads in the background
        Thread.sleep(1000);
        return controller;
    }
}
