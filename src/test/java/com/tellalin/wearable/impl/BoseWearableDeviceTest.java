/*
 * Checks that a device passes on to its listeners a sensor configuration reported by its sensor
 * service. The device is built with only a manual focus service and a name. An anonymous listener
 * stores what it hears in a one-slot array. The test then feeds the device a configuration parsed
 * from three raw bytes and reads the accelerometer's sample period back from what the listener
 * captured.
 */
package com.tellalin.wearable.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.tellalin.wearable.focus.FocusMode;
import com.tellalin.wearable.services.wearablesensor.SamplePeriod;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.tellalin.wearable.wearabledevice.BaseWearableDeviceListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BoseWearableDeviceTest {

    @Test
    public void listenersHearTheConfigurationTheDeviceAccepted() {
        BoseWearableDevice device = new BoseWearableDevice(null, null,
                new StaticFocusService(FocusMode.MANUAL, false), null, "headphones");
        // A one-element array lets the anonymous listener write its result while the local
        // reference stays effectively final.
        final SensorConfiguration[] heard = new SensorConfiguration[1];
        device.addListener(new BaseWearableDeviceListener() {
            @Override
            public void onSensorConfigurationChanged(SensorConfiguration configuration) {
                heard[0] = configuration;
            }
        });

        // the accelerometer (id 0) at 80 ms, as the sensor service reports a written configuration
        device.onSensorConfigurationChanged(new BoseWearableSensorConfiguration(new byte[]{0, 0, 80}));

        // If the listener was never called, heard[0] is still null and this line fails with a
        // NullPointerException rather than an assertion message.
        assertEquals(SamplePeriod._80_MS, heard[0].sensorSamplePeriod(SensorType.ACCELEROMETER));
    }
}
