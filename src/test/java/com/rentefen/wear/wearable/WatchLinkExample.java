package com.rentefen.wear.wearable;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.evtetec.starwarshub_goo.data.providers.FixedWatchDataProvider;
import com.evtetec.starwarshub_goo.data.services.ListenerService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The watch link, run with: mvn -B test -Dtest=WatchLinkExample
 * Plays the hosts' part: Play services starts the phone app's ListenerService, Wear OS the watch
 * face (a 400 x 400 canvas, time passing, taps). The phone's data comes from a provider with fixed
 * rows in StarWarsProvider's columns while StarWarsProvider is outside the build. Prints the data
 * items the watch receives and the texts it draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchLinkExample {

    @Test
    public void watchAsksAndThePhoneAnswers() {
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        Bitmap background = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.DKGRAY);
        background.compress(Bitmap.CompressFormat.PNG, 100, image);
        Map<String, Object[]> phoneData = new HashMap<>();
        phoneData.put("theme", new Object[] {"sith"});
        phoneData.put("facts", new Object[] {"05-21", "1980-05-21", "A new film opens in cinemas across the country", null});
        phoneData.put("weather", new Object[] {"12-16-2026", "18", "C", "Sunny", "1", "A fine day for a walk", image.toByteArray(), "/backgrounds/example"});
        FixedWatchDataProvider.install(phoneData);
        Robolectric.buildService(ListenerService.class).create();

        WatchFaceHost watch = new WatchFaceHost();
        GoogleApiClient watchClient = new GoogleApiClient.Builder(watch.service).addApi(Wearable.API).build();
        watchClient.connect();
        Wearable.DataApi.addListener(watchClient, new DataApi.DataListener() {
            @Override
            public void onDataChanged(DataEventBuffer dataEvents) {
                for (DataEvent event : dataEvents) {
                    System.out.println("watch received " + event.getDataItem().getUri() + " "
                            + DataMapItem.fromDataItem(event.getDataItem()).getDataMap().keySet());
                }
            }
        });

        watch.run(3000);
        System.out.println("home screen: " + watch.texts());

        watch.engine.onAmbientModeChanged(true);
        watch.engine.onAmbientModeChanged(false);
        watch.run(2000);
        System.out.println("faction after the phone's theme: " + WatchFaceService.getFactionModel().getFaction());

        watch.tap(300, 300);
        System.out.println("fact screen: " + watch.texts());
        watch.tap(20, 20);
        System.out.println("home screen: " + watch.texts());

        watch.tap(100, 300);
        System.out.println("weather screen: " + watch.texts());
    }
}
