/*
 * Runs a simulated watch face, WatchFaceHost, against a ListenerService created by Robolectric,
 * with FixedWatchDataProvider supplying the phone-side rows. One test switches ambient mode on and
 * off, expecting that to ask the phone for the theme, then checks the faction the answer sets. The
 * other taps into the fact and then on read-more, and checks that an ACTION_VIEW activity was
 * started. Native graphics mode lets the face really draw.
 */
package com.evtetec.starwarshub_goo.data.services;

import android.app.Application;
import android.content.Intent;

import com.evtetec.starwarshub_goo.data.providers.FixedWatchDataProvider;
import com.rentefen.wear.wearable.WatchFaceHost;
import com.rentefen.wear.wearable.WatchFaceService;
import com.rentefen.wear.wearable.data.enums.Faction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListenerServiceTest {

    @Test
    public void answersTheWatchsThemeRequestWithThePhonesTheme() {
        // The theme row is the only data the provider holds for this test.
        FixedWatchDataProvider.install(Collections.singletonMap("theme", new Object[] {"sith"}));
        Robolectric.buildService(ListenerService.class).create();
        WatchFaceHost watch = new WatchFaceHost();
        watch.run(2000);

        watch.engine.onAmbientModeChanged(true);
        watch.engine.onAmbientModeChanged(false);
        watch.run(2000);

        assertEquals(Faction.SITH, WatchFaceService.getFactionModel().getFaction());
    }

    @Test
    public void readMoreWithoutAFactUriOpensTheAppOnThePhone() {
        // An empty map means no fact row and so no fact URI, which leaves read-more to open the
        // app instead.
        FixedWatchDataProvider.install(Collections.<String, Object[]>emptyMap());
        Robolectric.buildService(ListenerService.class).create();
        WatchFaceHost watch = new WatchFaceHost();
        watch.run(2000);
        watch.tap(300, 300);

        // This tap is expected to land on read-more in the view the first tap opened.
        watch.tap(200, 265);

        // getNextStartedActivity returns null when nothing was started, so a missing launch fails
        // at getAction with a NullPointerException.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
    }
}
