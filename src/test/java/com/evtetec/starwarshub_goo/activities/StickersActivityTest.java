/*
 * Opens StickersActivity with the dashboard's extras against the content server, taps the cast
 * button, and checks that the right menu shows a gallery list of one sticker. It also checks that
 * the overlays path was requested from the server.
 */
package com.evtetec.starwarshub_goo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.activities.base.ActionBarActivity;
import com.evtetec.starwarshub_goo.activities.stickers.StickersActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import android.content.Intent;

import contentserver.ContentServer;
import contentserver.ContentServerRule;

/** The stickers screen as the dashboard starts it, its gallery fed by the content server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StickersActivityTest {

    /**
     * One server for the class; the gallery checked below is filled from its overlays feed.
     */
    @ClassRule
    public static final ContentServerRule SERVER = new ContentServerRule();

    @Test
    public void theCastButtonOpensTheGalleryOfTheServersStickers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickersActivity.class)
                .putExtra(ActionBarActivity.TITLE_KEY, "STICKERS")
                .putExtra("EXTRA_FROM_DEEP_LINK", false)
                .putExtra(ActionBarActivity.THEME_KEY, "DROID");
        StickersActivity activity = Robolectric.buildActivity(StickersActivity.class, intent).setup().get();
        // Ten rounds of idle and a 50 ms sleep give the server's response time to reach the main
        // looper before the button is tapped.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        Touch.tap(activity.findViewById(R.id.changeCastImageButton));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.right_menu).getVisibility());
        ListView gallery = activity.findViewById(R.id.galleryView);
        // One gallery entry matches the server's stickers, and requests() confirms the overlays
        // feed was asked for.
        assertEquals(1, gallery.getAdapter().getCount());
        assertTrue(ContentServer.requests().toString().contains("/api/modules/overlays"));
    }
}
