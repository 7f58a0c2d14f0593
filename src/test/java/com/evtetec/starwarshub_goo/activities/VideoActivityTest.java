/*
 * Tests VideoActivity as a feed screen and holds package-level static helpers for feed screens.
 * open() starts a screen with a title extra, starts the OneIDWrapper session, waits for the list
 * adapter and checks the row count. tapRow() and nextStarted() click a row and then poll for the
 * intent it started. All waiting goes through settle(), which alternates short sleeps with main
 * looper idling. That way, work done off the main thread, such as replies from the class's content
 * server, gets its posted callbacks run.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;
import com.evtetec.starwarshub_goo.views.CarouselView;
import com.evtetec.starwarshub_goo.wrappers.OneIDWrapper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    static void settle() throws InterruptedException {
        // Ten rounds of a 30 ms sleep and an idle give background work about 300 ms, and each idle
        // runs whatever has been posted so far.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Opens the feed screen as the dashboard's tile does (ActionBarActivity.startActivity with a
     * title), waits for its list and checks its row count.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> screen, int rows) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(ActionBarActivity.TITLE_KEY, "Feed");
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        T activity = controller.get();
        startSession(activity);
        ListView list = activity.findViewById(R.id.listView);
        // Up to 20 settles, about 6 s of sleeping, stopping early once the list has an adapter.
        for (int i = 0; i < 20 && list.getAdapter() == null; i++) {
            settle();
        }
        // populateItems creates the row views, so getChildAt can find them.
        shadowOf(list).populateItems();
        assertEquals(rows, list.getCount());
        return controller;
    }

    /** The dashboard, reached first, started the sign-in session that the analytics read. */
    static void startSession(Activity activity) throws Exception {
        Field wrapper = BaseActivity.class.getDeclaredField("oneIDWrapper");
        wrapper.setAccessible(true);
        ((OneIDWrapper) wrapper.get(activity)).onCreate(activity);
    }

    /** Taps the list's row at the position (the header is row 0); returns what it started. */
    static Intent tapRow(Activity activity, int position) throws Exception {
        ListView list = activity.findViewById(R.id.listView);
        shadowOf(list).populateItems();
        // The position is also passed as the id; the header is at 0, so position 1 is the first
        // item.
        list.performItemClick(list.getChildAt(position), position, position);
        return nextStarted(activity);
    }

    static Intent nextStarted(Activity activity) throws Exception {
        Intent next = null;
        // Polls up to 20 times, settling before each read, because the start may come only after
        // background work.
        for (int i = 0; i < 20 && next == null; i++) {
            settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    /** Opens the feed screen and taps its first item. */
    static Intent tapFirstRow(Class<? extends Activity> screen, int rows) throws Exception {
        return tapRow(open(screen, rows).get(), 1);
    }

    @Test
    public void aTappedVideoPlaysInThePlayer() throws Exception {
        // the carousel header and the one video
        Intent next = tapFirstRow(VideoActivity.class, 2);
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aTappedFeaturedVideoPlaysInThePlayer() throws Exception {
        ActivityController<VideoActivity> controller = open(VideoActivity.class, 2);
        VideoActivity activity = controller.get();
        // One page dot per featured video, two here.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.pageIndicator)).getChildCount());

        // the carousel has flipped to the second featured video
        CarouselView carousel = activity.findViewById(R.id.carouselView);
        // One flip moves to the second featured page, so the click plays that page's video.
        carousel.flipToNextPage();
        carousel.performClick();
        Intent next = nextStarted(activity);
        assertEquals(PlayVideoActivity.class.getName(), next.getComponent().getClassName());
        // The extras are one Parcelable under the canonical name plus ".extraExtras", with its
        // videoUrl read directly.
        PlayVideoActivity.Extras extras = next.getParcelableExtra(PlayVideoActivity.class.getCanonicalName() + ".extraExtras");
        assertEquals("http://127.0.0.1:8089/media/v2.mp4", extras.videoUrl);
    }
}
