/*
 * Robolectric tests of SharablesActivity against the local content server, which the class rule
 * runs for the whole class. start() opens the screen with the GIFS title and runs the main looper
 * until both the GIF list and the emoji grid have adapters. Tests then tap tabs, grid cells and
 * list rows, wait for the overlay, and check the clipboard, the share chooser and the gallery
 * insert. controller is static so that the @After method can pause the screen start() opened, stop
 * its text animation and join its thread before the next test runs.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import contentserver.ContentServerRule;

/** The tabs, the items and the overlay's link, share and save buttons are tapped where they stand. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the GIF is decoded for the overlay
@Config(qualifiers = "w360dp-h640dp")
public class SharablesActivityTest {

    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    /** The screen the test opened. */
    private static ActivityController<SharablesActivity> controller;

    @After
    public void leaveTheScreen() throws InterruptedException {
        // Its animation threads and its status ticker would go on posting to the main looper
        // of the next test. Its pause stops the first; the ticker runs on past a pause.
        SharablesActivity activity = controller.pause().get();
        activity.textAnimationProvider.stop();
        // thread is joined only when the screen started one. join() has no timeout, so the run
        // waits for as long as the thread keeps going.
        if (activity.thread != null) {
            activity.thread.join();
        }
    }

    /** Opens the screen as the dashboard's gifs tile starts it, once the server's feeds are in. */
    private static SharablesActivity start() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharablesActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "GIFS");
        // setup() runs create through resume; the controller is kept in the static field for
        // leaveTheScreen.
        controller = Robolectric.buildActivity(SharablesActivity.class, intent).setup();
        SharablesActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.listView);
        GridView grid = activity.findViewById(R.id.gridView);
        // Both adapters must be non-null before the feeds count as in. Waiting on just one would
        // let a test of the other tab race the second response.
        MainLooper.idleUntil(() -> list.getAdapter() != null && grid.getAdapter() != null);
        return activity;
    }

    /** Opens the screen on the emoji grid (the server's two emojis) and taps the second. */
    private static SharablesActivity tapSecondEmoji() throws Exception {
        SharablesActivity activity = start();
        GridView grid = activity.findViewById(R.id.gridView);
        // populateItems lays out the adapter's views so that getChildAt returns rows; without it
        // the grid has no children to tap.
        shadowOf(grid).populateItems();
        // Two cells match the server's two emojis, so child 1 is the second one.
        assertEquals(2, grid.getCount());
        Touch.tap(grid.getChildAt(1));
        overlaySlidIn();
        return activity;
    }

    /** The overlay slides in over the screen in 200 ms. */
    private static void overlaySlidIn() {
        // 500 ms covers the 200 ms slide with room for whatever the slide posts afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void theTabsShowTheGifListOrTheEmojiGridInTheRoomBelowThem() throws Exception {
        SharablesActivity activity = start();
        View list = activity.findViewById(R.id.listView);
        View grid = activity.findViewById(R.id.gridView);
        View gifsTab = activity.findViewById(R.id.gifs_tab);
        View emojisTab = activity.findViewById(R.id.emojis_tab);
        // the grid first, the GIFs tab dimmed
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(.5f, gifsTab.getAlpha(), 0);

        Touch.tap(gifsTab);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.INVISIBLE, grid.getVisibility());
        assertEquals(1f, gifsTab.getAlpha(), 0);
        assertEquals(.5f, emojisTab.getAlpha(), 0);
        Rect room = new Rect();
        // getGlobalVisibleRect is true when some part is on screen. Equal heights then show
        // nothing is clipped, and the list runs from the tab bar's bottom to the decor view's
        // bottom.
        assertTrue(list.getGlobalVisibleRect(room));
        assertEquals(list.getHeight(), room.height()); // whole
        assertEquals(((View) gifsTab.getParent()).getBottom(), list.getTop());
        assertEquals(activity.getWindow().getDecorView().getHeight(), room.bottom);
        // The list and the grid share exact bounds, so switching tabs only swaps which one is
        // visible.
        assertEquals(new Rect(list.getLeft(), list.getTop(), list.getRight(), list.getBottom()),
                new Rect(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom()));

        Touch.tap(emojisTab);
        assertEquals(View.INVISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(.5f, gifsTab.getAlpha(), 0);
        assertEquals(1f, emojisTab.getAlpha(), 0);
    }

    @Test
    public void aTappedEmojisLinkGoesToTheClipboard() throws Exception {
        SharablesActivity activity = tapSecondEmoji();
        Touch.tap(activity.findViewById(R.id.linkButton));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link and the label Ship belong to the second emoji in the server's feed, so the
        // clipboard must hold that emoji rather than the first.
        assertEquals("http://127.0.0.1:8089/api/images/sample.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Ship", clipboard.getPrimaryClip().getDescription().getLabel().toString());
    }

    @Test
    public void aTappedEmojiIsSharedThroughTheFileProvider() throws Exception {
        // past the age gate: the share button shows
        AppStart.userOfAge(30);
        // Granted before start(), so the screen holds the permission from the outset.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileProviderRoots.forget();
        SharablesActivity activity = tapSecondEmoji();
        // The test waits until the activity holds downloadedFile, so the share tap acts on a
        // fetched copy.
        MainLooper.idleUntil(() -> activity.downloadedFile != null);
        // the copy is kept in the app's external files, which the provider must serve
        Touch.tap(activity.findViewById(R.id.shareButton));
        // getNextStartedActivity gives the chooser; its EXTRA_INTENT is the send intent, whose
        // EXTRA_STREAM must use the app's provider authority.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.evtetec.starwarshub_goo.fileprovider", uri.getAuthority());
    }

    @Test
    public void aTappedGifIsSavedToTheGallery() throws Exception {
        SharablesActivity activity = start();
        Touch.tap(activity.findViewById(R.id.gifs_tab));
        ListView list = activity.findViewById(R.id.listView);
        // the server's two GIFs, grouped by emotion
        shadowOf(list).populateItems();
        // The headings of rows 0 and 1 fix the grouping order: HAPPY, then SURPRISED.
        assertEquals("HAPPY", ((TextView) list.getChildAt(0).findViewById(R.id.titleText)).getText().toString());
        assertEquals("SURPRISED", ((TextView) list.getChildAt(1).findViewById(R.id.titleText)).getText().toString());
        LinearLayout happy = list.getChildAt(0).findViewById(R.id.shareablesListView);
        // Child 0 of each row's strip is a spacer, so child 1 is the first GIF.
        Touch.tap(happy.getChildAt(1)); // after the spacer
        MainLooper.idleUntil(() -> activity.downloadedFile != null);
        overlaySlidIn();
        // nothing of the list shows through the overlay
        assertEquals(PixelFormat.OPAQUE, activity.findViewById(R.id.overlay).getBackground().getOpacity());

        // The output stream is registered at EXTERNAL_CONTENT_URI/1, the URI the save's insert is
        // expected to return, and it must be in place before save is tapped so the written bytes
        // are captured.
        Uri saved = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(saved, gallery);
        Touch.tap(activity.findViewById(R.id.saveButton));

        // getInsertStatements records each insert. The first row must carry the GIF MIME type and
        // the item's description, Salute.
        ContentValues row = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals("image/gif", row.getAsString(MediaStore.Images.ImageColumns.MIME_TYPE));
        assertEquals("Salute", row.getAsString(MediaStore.Images.ImageColumns.DESCRIPTION));
        // The captured bytes must equal the server's sample.gif read from disk, so the GIF is
        // stored exactly as served.
        assertArrayEquals(Files.readAllBytes(new File("server/api/images/sample.gif").toPath()), gallery.toByteArray());
    }
}
