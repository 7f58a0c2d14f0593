/*
 * Checks that WeatherReceiver, once run, hears the local weather-update broadcast and interrupts
 * the thread named as its parent. The test sets the receiver's fields by hand from the RoboGuice
 * injector and makes the test thread the parent. It then broadcasts and reads the interrupt flag.
 */
package com.evtetec.starwarshub_goo.data;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evtetec.starwarshub_goo.base.LocationManager;
import com.evtetec.starwarshub_goo.base.PermissionManager;
import com.google.inject.Injector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import roboguice.RoboGuice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherReceiverTest {

    @Test
    public void locationManagersWeatherUpdateWakesTheWaitingProvider() {
        Application app = RuntimeEnvironment.getApplication();
        Injector injector = RoboGuice.getInjector(app);
        WeatherReceiver weatherReceiver = new WeatherReceiver();
        weatherReceiver.context = app;
        weatherReceiver.locationManager = injector.getInstance(LocationManager.class);
        weatherReceiver.permissionManager = injector.getInstance(PermissionManager.class);
        // With the test thread as parent, the interrupt lands where Thread.interrupted() below can
        // see it.
        weatherReceiver.parent = Thread.currentThread();
        weatherReceiver.run();

        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.evtetec.starwars_goo.ACTION_WEATHER_UPDATE"));
        // LocalBroadcastManager delivers through the main looper, so idling it makes the receiver
        // handle the broadcast now.
        shadowOf(Looper.getMainLooper()).idle();

        // Thread.interrupted also clears the flag, so the interrupt does not carry over into
        // destroy or later tests on this thread.
        assertTrue(Thread.interrupted());
        weatherReceiver.destroy();
    }
}
