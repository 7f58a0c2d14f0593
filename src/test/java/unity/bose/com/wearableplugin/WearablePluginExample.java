/*
 * Runs a whole plug-in session in simulation mode, as a printed walkthrough rather than
 * assertions. It scans until the simulation lists a device, opens a session to it, enables two
 * sensors and one gesture, and lets ten seconds of looper time pass. It then drains the collected
 * frames and gestures, prints the device's details and closes the session. All waiting goes
 * through the main looper's clock, so the simulation's scheduled ticks run without real delay.
 */
package unity.bose.com.wearableplugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.tellalin.wearable.services.wearablesensor.GestureType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unity.bose.com.wearableplugin.internal.FrameList;
import unity.bose.com.wearableplugin.internal.GestureList;
import unity.bose.com.wearableplugin.internal.SensorId;
import unity.bose.com.wearableplugin.internal.SensorRate;
import unity.bose.com.wearableplugin.unity.UnityWearableDeviceList;

/**
 * Does Unity's part with the plug-in in simulation mode and prints what comes back. Run it with
 * {@code mvn -B -o test -Dtest=WearablePluginExample}. The main looper's clock stands in for the
 * time between Unity's frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WearablePluginExample {

    /**
     * Advances Robolectric's main-looper clock and runs every task that falls due in that span.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void run() {
        WearablePlugin plugin = WearablePlugin.GetInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The true argument selects the simulated device.
        plugin.WearableInitialize(activity, RuntimeEnvironment.getApplication(), true);

        UnityWearableDeviceList devices = plugin.WearableGetDiscoveredDevices();
        // Each turn is one simulated second; a new search starts at seconds 0, 15, 30 and so on,
        // because each scan lasts 15 s. The loop has no upper bound and exits only once a device
        // is listed.
        for (int second = 0; devices.GetCount() == 0; second++) {
            if (second % 15 == 0) {
                // a scan lasts 15 s: all sensors (bits 1-4), 80 ms, DOUBLE_TAP (bit 0), any signal
                plugin.WearableStartDeviceSearch(0b11110, 1 << SensorRate._80_MS.ordinal(), 0b1, -100);
            }
            wait(1000);
            devices = plugin.WearableGetDiscoveredDevices();
        }
        // The first listed device is used; its address is the id that opening a session needs.
        String uid = devices.GetDevice(0).getAddress();
        System.out.println("found " + devices.GetDevice(0).getName() + " (" + uid + "), rssi "
                + devices.GetDevice(0).getRSSI());
        plugin.WearableStopDeviceSearch();

        plugin.WearableOpenSession(uid);
        // One second of looper time lets the simulated session finish opening before its status is
        // read.
        wait(1000);
        System.out.println("session status " + plugin.WearableGetSessionStatus()
                + ", connection status " + plugin.WearableGetConnectionStatus()
                + ", firmware " + plugin.session.getFirmwareVersion());

        // Sensors and rates cross the plug-in boundary as enum ordinals, the ints the engine side
        // passes.
        plugin.WearableEnableSensor(SensorId.Accelerometer.ordinal(), SensorRate._80_MS.ordinal());
        plugin.WearableEnableSensor(SensorId.Rotation.ordinal(), SensorRate._80_MS.ordinal());
        plugin.WearableSetGestureEnabled(GestureType.DOUBLE_TAP.value(), true);
        // the simulated device taps at random, about every other second
        wait(10000);

        // Reading the frames also drains them, as the frame test in WearablePluginTest shows, so
        // this list holds all frames since the sensors were enabled.
        FrameList frames = plugin.WearableGetSensorFrames();
        System.out.println(frames.GetCount() + " sensor frames, the first three:");
        // Math.min keeps the loop in range when fewer than three frames arrived.
        for (int i = 0; i < Math.min(3, frames.GetCount()); i++) {
            System.out.println("  " + frames.GetFrame(i));
        }
        GestureList gestures = plugin.WearableGetGestureData();
        System.out.println(gestures.GetCount() + " gestures:");
        for (int i = 0; i < gestures.GetCount(); i++) {
            System.out.println("  " + gestures.GetGesture(i));
        }

        System.out.println("device address " + plugin.WearableGetDeviceAddress()
                + ", product " + plugin.WearableGetDeviceProductID()
                + ", firmware " + plugin.WearableGetDeviceFirmwareVersion()
                + ", noise reduction mode " + plugin.WearableGetDeviceCurrentActiveNoiseReductionMode()
                + ", available sensors " + Integer.toBinaryString(plugin.WearableGetDeviceAvailableSensors())
                + ", transmission period " + plugin.WearableGetTransmissionPeriod());

        // Close returns whether a session was open, and is printed with the statuses it leaves
        // behind.
        System.out.println("closed: " + plugin.WearableCloseSession()
                + ", session status " + plugin.WearableGetSessionStatus()
                + ", connection status " + plugin.WearableGetConnectionStatus());
    }
}
