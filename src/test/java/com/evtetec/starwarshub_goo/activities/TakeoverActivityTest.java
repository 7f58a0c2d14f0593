/*
 * Tests TakeoverActivity as SplashActivity starts it, with the dashboard feed JSON read from the
 * repository's server folder and handed over as a string extra. Every test goes through start(),
 * which grants the runtime permissions the tile taps check, sets up the activity and idles the
 * main looper. Tiles are then fetched from the grid in the private binding field, slot 0 being the
 * takeover tile and slot 1 the main-menu tile. Feed variants are made by plain text replacement on
 * the shipped JSON, moving or removing the "takeover": true flag, so the tests depend on that
 * exact spelling in the file.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ThemedActivity;
import com.evtetec.starwarshub_goo.activities.dashboard.DashboardActivity;
import com.evtetec.starwarshub_goo.activities.profile.ProfileActivity;
import com.evtetec.starwarshub_goo.animation.AnimationTarget;
import com.evtetec.starwarshub_goo.animation.FrameAnimationProvider;
import com.evtetec.starwarshub_goo.databinding.ActivityTakeoverBinding;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class TakeoverActivityTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts measure as drawn
    public void theTilesShowOnTheScreenAndTheMainMenuTileOpensTheDashboard() throws Exception {
        TakeoverActivity takeover = start(shippedFeed());

        // The screen bounds use the 360×640 of the qualifiers above, compared directly with the
        // pixel rects that onScreen returns.
        Rect screen = new Rect(0, 0, 360, 640);
        // Both the takeover tile and the main-menu tile must have a non-empty rect lying wholly
        // inside the screen.
        for (int slot = 0; slot < 2; slot++) {
            Rect tile = onScreen(tile(takeover, slot));
            assertTrue(slot + " " + tile, !tile.isEmpty() && screen.contains(tile));
        }
        TextView title = tile(takeover, 1).findViewById(R.id.titleTextView);
        assertEquals("APP MAIN MENU", title.getText().toString());
        // The title is checked on its own as well, because a tile inside the screen does not by
        // itself put its text view inside it.
        assertTrue(onScreen(title).toString(), !onScreen(title).isEmpty() && screen.contains(onScreen(title)));

        tile(takeover, 1).performClick();
        // Idling runs any click work posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(takeover).getNextStartedActivity();
        // An implicit intent has a null component, so it maps to null instead of being
        // dereferenced; assertEquals then reports the intent and does not throw
        // NullPointerException.
        assertEquals(next.toString(), DashboardActivity.class.getName(), next.getComponent() == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void theShippedTakeoverTileOpensItsWebPage() throws Exception {
        TakeoverActivity takeover = start(shippedFeed());

        tile(takeover, 0).performClick();

        Intent next = shadowOf(takeover).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), next.getComponent().getClassName());
        // The extras travel as one Parcelable under the activity's canonical name plus
        // ".extraExtras"; its url field is read by reflection.
        Object extras = next.getParcelableExtra(WebPageActivity.class.getCanonicalName() + ".extraExtras");
        Field url = extras.getClass().getDeclaredField("url");
        url.setAccessible(true);
        assertEquals("http://127.0.0.1:8089/pages/tickets", url.get(extras));
        // The takeover screen finishes as it hands off to the web page.
        assertTrue(takeover.isFinishing());
    }

    @Test
    public void aStickersTakeoverOpensItThroughTheDashboardBySegment() throws Exception {
        // Clears the flag on the shipped takeover item and adds it to the item written as "order":
        // 4, the stickers entry per the assertion below; either replace does nothing if the JSON
        // text differs.
        String feed = shippedFeed().replace("\"takeover\": true", "\"takeover\": false")
                .replace("\"order\": 4,", "\"order\": 4, \"takeover\": true,");
        TakeoverActivity takeover = start(feed);

        tile(takeover, 0).performClick();

        Intent next = shadowOf(takeover).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The stickers feature is reached through the dashboard with this segment extra, not by
        // starting its screen directly.
        assertEquals("stickers", next.getStringExtra("EXTRA_FEATURE_LAUNCH_FROM_SEGMENT"));
    }

    @Test
    public void withoutATakeoverItemTheDashboardOpensOnce() throws Exception {
        // With no item flagged, the dashboard is started during start() itself.
        TakeoverActivity takeover = start(shippedFeed().replace("\"takeover\": true", "\"takeover\": false"));

        assertEquals(DashboardActivity.class.getName(), shadowOf(takeover).getNextStartedActivity().getComponent().getClassName());
        // A second poll returning null proves the dashboard was started only once.
        assertNull(shadowOf(takeover).getNextStartedActivity());
    }

    @Test
    public void theTilesIconsAreAnimated() throws Exception {
        TakeoverActivity takeover = start(shippedFeed());
        Field provider = TakeoverActivity.class.getDeclaredField("wideBoxesAnimationFrameProvider");
        provider.setAccessible(true);

        View icon = tile(takeover, 0).findViewById(R.id.iconTextureView);
        boolean animated = false;
        // The icon counts as animated when any target holds this very TextureView instance; the
        // comparison is by reference.
        for (AnimationTarget target : ((FrameAnimationProvider) provider.get(takeover)).getAnimationTargets()) {
            animated |= target.getTextureView() == icon;
        }
        assertTrue(animated);
    }

    @Test
    public void theInfoIconOpensInfoAndASecondTapOpensNothingMoreUntilTheUserIsBack() throws Exception {
        TakeoverActivity takeover = start(shippedFeed());

        // The left icon opens Info; the right icon is tapped before any pause and resume, so it
        // must start nothing.
        takeover.findViewById(R.id.actionbar_left_icon).performClick();
        takeover.findViewById(R.id.actionbar_right_icon).performClick();

        assertEquals(InfoActivity.class.getName(), shadowOf(takeover).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(takeover).getNextStartedActivity());

        // back from Info
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(takeover);
        // Pausing and resuming by hand is how the test returns from Info; after onResume the right
        // icon starts ProfileActivity.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(takeover);
        takeover.findViewById(R.id.actionbar_right_icon).performClick();

        assertEquals(ProfileActivity.class.getName(), shadowOf(takeover).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTileAnimationsRunAgainOnceTheUserIsBack() throws Exception {
        TakeoverActivity takeover = start(shippedFeed());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(takeover);
        // renderThread is static; join waits up to two seconds for it to end after the pause, and
        // the isAlive check below then needs onResume to have started it again.
        TakeoverActivity.renderThread.join(2000);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(takeover);

        assertTrue(TakeoverActivity.renderThread.isAlive());
    }

    private static String shippedFeed() throws Exception {
        // The path is relative to the working directory, so the tests must run from the folder
        // that holds server/.
        return new String(Files.readAllBytes(Paths.get("server/api/modules/dashboard.json")), StandardCharsets.UTF_8);
    }

    /** TakeoverActivity as SplashActivity starts it, handing on the dashboard feed. */
    private static TakeoverActivity start(String feed) throws Exception {
        // the user granted what the tap checks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeoverActivity.class);
        // The key is read from the intent_extra_newsfeedmodel string resource, not written as a
        // literal.
        intent.putExtra(RuntimeEnvironment.getApplication().getString(R.string.intent_extra_newsfeedmodel), feed);
        TakeoverActivity takeover = Robolectric.buildActivity(TakeoverActivity.class, intent).setup().get();
        // Idling after setup runs work posted during creation, such as the dashboard start in the
        // no-takeover case.
        shadowOf(Looper.getMainLooper()).idle();
        return takeover;
    }

    /** Where a view lies on the screen. */
    private static Rect onScreen(View view) {
        // getLocationOnScreen fills x then y, and width and height extend that point to full
        // bounds; for example, a 100×50 view at (10, 20) gives Rect(10, 20, 110, 70).
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static View tile(TakeoverActivity takeover, int slot) throws Exception {
        // binding is private on ThemedActivity, so it is looked up on that class; gridLayout's
        // children are the tiles in slot order.
        Field binding = ThemedActivity.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return ((ActivityTakeoverBinding) binding.get(takeover)).gridLayout.getChildAt(slot);
    }
}
