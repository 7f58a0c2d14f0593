/*
 * Robolectric tests of SoundBoardActivity with the content server running and each MediaPlayer
 * source reported as a one-minute sound. Each test opens the screen by intent, either as a deep
 * link carrying FILE_NAME or as the dashboard with TITLE_KEY. settle() then advances the main
 * looper two seconds before the test reads the activity's fields, the RecyclerView rows whose tags
 * hold ViewHolders, and the model from soundBoardService. Drag and drop is simulated by sending
 * started, drop and ended events straight to a target view. Favourites are checked across two
 * openings of the screen, so what a drop records outlives the activity.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.base.BaseActivity;

import com.evtetec.starwarshub_goo.model.SoundBoardItem;
import com.evtetec.starwarshub_goo.model.SoundBoardModel;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import contentserver.ContentServerRule;

@RunWith(RobolectricTestRunner.class)
public class SoundBoardActivityTest {

    /**
     * One server serves every test in the class; the banner page URL below points at it.
     */
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Before
    public void soundsLastAMinute() {
        // MediaInfo takes a 60000 ms duration and a 0 ms preparation delay, so a tapped sound is
        // prepared at once and is still playing when checked. It is set before each test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * Five idles of 400 ms move the main-looper clock 2000 ms ahead and run the tasks due in that
     * time, such as delayed animation steps and posted list updates.
     */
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
        // The controller is kept so the screen can be paused and resumed later in this test.
        ActivityController<SoundBoardActivity> controller = Robolectric.buildActivity(SoundBoardActivity.class, intent).setup();
        SoundBoardActivity activity = controller.get();
        settle();

        SoundBoardModel model = activity.soundBoardService.getSoundBoardModel(activity);
        // The linked file is the first sound effect in the model, so sound_fx[0] is the item the
        // link must have started.
        SoundBoardItem blaster = model.sound_fx[0];
        assertEquals("fx/blaster.mp3", blaster.file);
        assertTrue(activity.enableSoundFxButton);
        assertTrue(blaster.playing);

        // The user picks the quotes; coming back to the screen does not handle the link again.
        activity.findViewById(R.id.quotesButton).performClick();
        // pause then resume runs onResume again with the same intent. The quotes stay selected,
        // which shows the link's FILE_NAME is acted on only once.
        controller.pause().resume();
        settle();
        assertTrue(activity.enableQuotesButton);
        assertFalse(activity.enableSoundFxButton);
    }

    private static SoundBoardActivity openFromTheDashboard() {
        // As the dashboard's sound board tile starts it: ActionBarActivity.startActivity(class, title)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoundBoardActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "SOUNDS");
        SoundBoardActivity activity = Robolectric.buildActivity(SoundBoardActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void leavingTheScreenEndsItsAnimationThread() throws Exception {
        // Threads with this name that are already alive are taken first and subtracted, so
        // leftovers from earlier tests do not count; exactly one new one must appear.
        Set<Thread> before = animationThreads();
        ActivityController<SoundBoardActivity> controller = Robolectric.buildActivity(SoundBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SoundBoardActivity.class)
                        .putExtra(ActionBarActivity.TITLE_KEY, "SOUNDS")).setup();
        settle();
        Set<Thread> started = animationThreads();
        started.removeAll(before);
        assertEquals(1, started.size());

        // The screen goes through pause, stop and destroy in lifecycle order before its thread is
        // checked.
        controller.pause().stop().destroy();

        Thread thread = started.iterator().next();
        // join(2000) returns after at most two seconds whether or not the thread has ended, so
        // isAlive decides the result.
        thread.join(2000);
        assertFalse(thread.isAlive());
    }

    private static Set<Thread> animationThreads() {
        Set<Thread> threads = new HashSet<>();
        // getAllStackTraces covers the JVM's live threads; the exact name picks out the screen's
        // animation thread.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.isAlive() && "SoundBoardAnimationThread".equals(thread.getName())) {
                threads.add(thread);
            }
        }
        return threads;
    }

    private static SoundBoardItem itemAt(RecyclerView list, int row) {
        // Each row view's tag is its ViewHolder, whose item is the SoundBoardItem bound to that
        // row.
        return ((SoundBoardActivity.ViewHolder) list.getChildAt(row).getTag()).item;
    }

    private static void drop(View target, View row) {
        Object holder = row.getTag();
        // Started, drop and ended go out in the order a real drag produces them, each carrying the
        // row's holder as local state, as a drag begun from that row would.
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).setLocalState(holder).build());
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(holder).build());
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(holder).build());
        settle();
    }

    @Test
    public void theTabsShowTheirSoundsAndATapPlaysOne() {
        SoundBoardActivity activity = openFromTheDashboard();
        SoundBoardModel model = activity.soundBoardService.getSoundBoardModel(activity);
        RecyclerView list = activity.findViewById(R.id.soundList);
        // the banner row, then the quotes
        assertEquals(1 + model.classic_quotes.length, list.getAdapter().getItemCount());
        // Row 0 is the banner, so quote i sits at row i + 1; row 1 is classic_quotes[0].
        assertSame(model.classic_quotes[0], itemAt(list, 1));

        activity.findViewById(R.id.soundFxButton).performClick();
        settle();
        assertEquals(1 + model.sound_fx.length, list.getAdapter().getItemCount());
        // With the one-row banner offset, row 2 holds sound_fx[1].
        View row = list.getChildAt(2);
        assertSame(model.sound_fx[1], itemAt(list, 2));

        row.performClick();
        // activity.mediaPlayer is the player the tap used; its STARTED state and the row's visible
        // playing layout show both the sound and the row reacted.
        ShadowMediaPlayer player = shadowOf(activity.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(View.VISIBLE, row.findViewById(R.id.itemPlayingLayout).getVisibility());
    }

    @Test
    public void aSoundDraggedToTheFavouritesIsKeptUntilDraggedToTheTrash() {
        SoundBoardActivity activity = openFromTheDashboard();
        RecyclerView list = activity.findViewById(R.id.soundList);
        View favourites = activity.findViewById(R.id.favoritesButton);
        View quote = list.getChildAt(2);
        SoundBoardItem item = itemAt(list, 2);
        // performLongClick returns true only when a listener handles it, which the drag needs. The
        // drop onto favourites must then hide the drag hint overlay.
        assertTrue(quote.performLongClick());
        drop(favourites, quote);
        assertEquals(View.GONE, activity.findViewById(R.id.dragFavoriteSoundsOverlay).getVisibility());

        // a later visit shows it under the favourites
        activity = openFromTheDashboard();
        list = activity.findViewById(R.id.soundList);
        activity.findViewById(R.id.favoritesButton).performClick();
        settle();
        // Two rows are the banner and the one favourite. They are compared by index, not by
        // sameness, across the two screens.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(item.index, itemAt(list, 1).index);

        assertTrue(list.getChildAt(1).performLongClick());
        // Dropping the only favourite on the trash grid empties the favourites, and the screen
        // goes back to quotes with the hint overlay shown again.
        drop(activity.findViewById(R.id.removeFavoriteGrid), list.getChildAt(1));
        assertTrue(activity.soundBoardService.isFavoriteSoundsEmpty());
        assertTrue(activity.enableQuotesButton);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dragFavoriteSoundsOverlay).getVisibility());
    }

    @Test
    public void theBannerOpensItsPageForTheTheme() {
        SoundBoardActivity activity = openFromTheDashboard();
        RecyclerView list = activity.findViewById(R.id.soundList);
        // Row 0 is the banner. Its click starts WebPageActivity, which is then built from that
        // intent to read the URL it loaded.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, next).setup().get();
        // The page path ends with the current theme name, for example sounds-X for a theme named
        // X.
        String expected = "http://127.0.0.1:8089/pages/sounds-" + BaseActivity.getThemeName(activity);
        assertEquals(expected, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
