package com.rentefen.wear.wearable;

import android.app.Application;
import android.content.Context;

import com.evtetec.starwarshub_goo.R;
import com.evtetec.starwarshub_goo.data.services.ListenerService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import contentserver.ContentServerRule;

/**
 * The watch link, run with: mvn -B test -Dtest=WatchLinkExample
 * Plays the hosts' part: Play services starts the phone app's ListenerService, Wear OS the watch
 * face (a 400 x 400 canvas, time passing, taps). The phone's StarWarsProvider answers from the
 * phone's theme, its downloaded facts feed and the content server's weather. Prints the data items
 * the watch receives and the texts it draws.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchLinkExample {

    @ClassRule
    public static ContentServerRule server = new ContentServerRule();

    private static volatile boolean weatherReceived;

    @Test
    public void watchAsksAndThePhoneAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("StarWars", Context.MODE_PRIVATE).edit().putInt("THEME_ID", R.style.AppThemeDark).commit();
        String today = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date());
        try (FileOutputStream out = app.openFileOutput("tdisw.json", Context.MODE_PRIVATE)) {
            out.write(("{\"" + today + "\":{\"date\":\"1980-" + today + "\",\"blurb\":\"A new film opens in cinemas across the country\"}}").getBytes());
        }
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
                    weatherReceived |= event.getDataItem().getUri().getPath().endsWith("/weather");
                }
            }
        });

        // The phone's StarWarsProvider looks the weather up live and answers after its 30 s wait.
        while (!weatherReceived) {
            watch.run(3000);
        }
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
