/*
 * Checks that WearPushManager.refreshWeather sends a get_weather_data message over the Wearable
 * MessageApi, both while resumed and after onPause. Each test registers a recording listener
 * through its own GoogleApiClient, then builds and resumes a manager with a QueueService, calls
 * refreshWeather and polls for the message. The refresh happens off the test thread. The poll
 * therefore sleeps and drains the main looper in turns until a message appears or the rounds run
 * out.
 */
package com.evtetec.starwarshub_goo.data;

import android.app.Application;
import android.os.Looper;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WearPushManagerTest {

    @Test
    public void refreshWeatherAsksThePhonesListenerToBroadcastTheWeather() throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        List<String> messages = phoneListener(context);
        WearPushManager wearPushManager = resumed(context);

        wearPushManager.refreshWeather();
        // The wait is up to 50 rounds of 20 ms, about one second, and ends at the first message.
        // The main looper is idled each round because Robolectric runs work posted to the main
        // thread only when it is idled.
        for (int i = 0; i < 50 && messages.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The expected text is the list's toString with exactly one entry, the path then the JSON
        // payload, so a missing message or a second one already recorded fails here.
        assertEquals("[get_weather_data {\"_messageType\":\"broadcast/get_weather_data\"}]", messages.toString());
    }

    @Test
    public void aRefreshAfterThePauseStillReachesThePhonesListener() throws InterruptedException {
        Application context = RuntimeEnvironment.getApplication();
        List<String> messages = phoneListener(context);
        WearPushManager wearPushManager = resumed(context);
        // as StarWarsProvider does on a weather update: the client is disconnected before the
        // refresh runs on the queue thread
        wearPushManager.onPause();

        wearPushManager.refreshWeather();
        for (int i = 0; i < 50 && messages.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("[get_weather_data {\"_messageType\":\"broadcast/get_weather_data\"}]", messages.toString());
    }

    /** The messages that reach the phone's listener, each as its path and data. */
    private static List<String> phoneListener(Application context) {
        // The list is a CopyOnWriteArrayList because the listener may add to it from another
        // thread while the test thread reads isEmpty and toString.
        final List<String> messages = new CopyOnWriteArrayList<>();
        GoogleApiClient listener = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        Wearable.MessageApi.addListener(listener, new MessageApi.MessageListener() {
            @Override
            public void onMessageReceived(MessageEvent messageEvent) {
                // new String(byte[]) decodes the payload with the platform's default charset.
                messages.add(messageEvent.getPath() + " " + new String(messageEvent.getData()));
            }
        });
        return messages;
    }

    private static WearPushManager resumed(Application context) {
        // The queue service is set before onResume, and the looper is idled after it, so whatever
        // onResume posted to the main thread has run before the test calls refreshWeather or
        // onPause.
        WearPushManager wearPushManager = new WearPushManager();
        wearPushManager.setQueueService(new QueueService(context));
        wearPushManager.onResume(context);
        shadowOf(Looper.getMainLooper()).idle();
        return wearPushManager;
    }
}
