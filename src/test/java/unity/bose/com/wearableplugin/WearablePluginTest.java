/*
 * Checks the plug-in's engine-facing calls in simulation mode: scanning, sessions, sensors,
 * gestures, device information, firmware prompts, permissions and services. Before each test,
 * reflection clears the static SDK field and the shared plug-in is initialised afresh. After each
 * test, scanning stops and any session is closed. The discover and open helpers scan with the same
 * masks and poll once per looper second, the way the engine polls, before the test drives the open
 * session.
 */
package unity.bose.com.wearableplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;
import com.tellalin.wearable.firmwareupgrade.PairingInfo;
import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

import unity.bose.com.wearableplugin.internal.FrameList;
import unity.bose.com.wearableplugin.internal.GestureList;
import unity.bose.com.wearableplugin.internal.SensorId;
import unity.bose.com.wearableplugin.internal.SensorRate;
import unity.bose.com.wearableplugin.internal.WearableSessionStatus;
import unity.bose.com.wearableplugin.unity.ConnectionStatus;
import unity.bose.com.wearableplugin.unity.UnityPermission;
import unity.bose.com.wearableplugin.unity.UnitySessionCompletionListener;
import unity.bose.com.wearableplugin.unity.UnityWearableDeviceList;

/**
 * Unity's calls to the plug-in in simulation mode, with the main looper's clock standing in for
 * the time between Unity's frames.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WearablePluginTest {
    /**
     * Sensor bits 1 to 4 set, the same all-sensors mask the example's comment describes.
     */
    private static final int ALL_SENSORS = 0b11110;
    /**
     * A single bit at the 80 ms rate's ordinal, the plug-in's mask form for rates.
     */
    private static final int RATE_80_MS = 1 << SensorRate._80_MS.ordinal();

    /**
     * The shared singleton; the reset in initialize keeps tests independent.
     */
    private final WearablePlugin plugin = WearablePlugin.GetInstance();

    @Before
    public void initialize() throws Exception {
        // Each test is a new start of the app: the plug-in creates its SDK once per process.
        Field sdk = WearablePlugin.class.getDeclaredField("sdk");
        sdk.setAccessible(true);
        // Clearing the static field makes WearableInitialize build a new SDK instead of reusing an
        // earlier test's.
        sdk.set(null, null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin.WearableInitialize(activity, RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void close() {
        // Stopping the scan and closing the session keeps timers and connections from leaking into
        // the next test's looper.
        plugin.WearableStopDeviceSearch();
        plugin.WearableCloseSession();
    }

    /**
     * Time passes only on the main looper's clock, so simulated ticks run without real waiting.
     */
    private static void idleSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Scans until the simulation lists a device, as Unity polls once a second. The simulation
     * finds and loses devices at random, so a scan that ends empty is started again.
     */
    private String discover() {
        // Polls once per simulated second for up to 15 seconds per scan. ++scans < 3 allows at
        // most three scans, 45 looper seconds in all: scans is 1 after the first and 2 after the
        // second, and the loop ends after the third.
        UnityWearableDeviceList devices;
        int scans = 0;
        do {
            plugin.WearableStartDeviceSearch(ALL_SENSORS, RATE_80_MS, 0b1, -100);
            // Reading once before idling catches a device listed as soon as the search starts.
            devices = plugin.WearableGetDiscoveredDevices();
            for (int second = 0; second < 15 && devices.GetCount() == 0; second++) {
                idleSeconds(1);
                devices = plugin.WearableGetDiscoveredDevices();
            }
        } while (devices.GetCount() == 0 && ++scans < 3);
        // Fails the calling test here if three scans found nothing, rather than on an index error
        // below.
        assertTrue(devices.GetCount() > 0);
        return devices.GetDevice(0).getAddress();
    }

    /**
     * Discovers a device, stops the scan so that it cannot interfere, opens a session and gives it
     * one second to finish opening.
     */
    private void open() {
        String uid = discover();
        plugin.WearableStopDeviceSearch();
        plugin.WearableOpenSession(uid);
        idleSeconds(1);
    }

    @Test
    public void scanListsASimulatedDevice() {
        String uid = discover();
        // The scan was left running, so the status is still Searching.
        assertEquals(ConnectionStatus.Searching.getValue(), plugin.WearableGetConnectionStatus());
        assertTrue(plugin.WearableGetDiscoveredDevices().GetDevice(0).getName().startsWith("Sim Device"));
        assertEquals("SIMULATED-DEVICE", uid);
    }

    @Test
    public void scanGoesOnForTheSecondsUnityGives() {
        plugin.WearableStartDeviceSearch(ALL_SENSORS, RATE_80_MS, 0b1, -100);
        // Ten seconds is less than the 15-second scan the helper above allows for.
        idleSeconds(10);
        // the simulation still has its next scan tick due
        assertFalse(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    @Test
    public void openedSessionIsConnected() {
        open();
        assertEquals(WearableSessionStatus.OPEN.getValue(), plugin.WearableGetSessionStatus());
        assertEquals(ConnectionStatus.Connected.getValue(), plugin.WearableGetConnectionStatus());
        // plugin.session is read directly to check the firmware string the simulated device
        // reports.
        assertEquals("Simulated Firmware", plugin.session.getFirmwareVersion());
    }

    @Test
    public void enabledAccelerometerFillsFramesThatAreDrained() {
        open();
        plugin.WearableEnableSensor(SensorId.Accelerometer.ordinal(), SensorRate._80_MS.ordinal());
        idleSeconds(1);
        FrameList frames = plugin.WearableGetSensorFrames();
        // One second at 80 ms gives 1000 / 80 = 12.5 periods, so 12 whole frames.
        assertEquals(12, frames.GetCount());
        assertNotNull(frames.GetFrame(0).accelerometer);
        // readings in g become m/s², y and z negated
        assertTrue(frames.GetFrame(0).accelerometer.x >= 0 && frames.GetFrame(0).accelerometer.y <= 0);
        // The first read drained the list, so an immediate second read is empty.
        assertEquals(0, plugin.WearableGetSensorFrames().GetCount());
    }

    @Test
    public void enabledDoubleTapGivesGesturesAtAdvancingPositionsUntilDisabled() {
        open();
        plugin.WearableSetGestureEnabled(GestureType.DOUBLE_TAP.value(), true);
        // Twenty seconds gives the random taps time to occur more than once.
        idleSeconds(20);
        GestureList gestures = plugin.WearableGetGestureData();
        assertTrue(gestures.GetCount() > 1);
        assertEquals(0x80, gestures.GetGesture(0).gestureId);
        // The second gesture's timestamp is larger, so the positions advance over time.
        assertTrue(gestures.GetGesture(1).timestamp > gestures.GetGesture(0).timestamp);

        plugin.WearableSetGestureEnabled(GestureType.DOUBLE_TAP.value(), false);
        // After disabling, a further 20 seconds yields no new gestures; the earlier ones were
        // drained by the read above.
        idleSeconds(20);
        assertEquals(0, plugin.WearableGetGestureData().GetCount());
    }

    @Test
    public void deviceConfigurationFromUnityStartsTheSensor() {
        open();
        // With only the second entry of the first array set, the frames checked below carry
        // gyroscope readings.
        plugin.WearableSetDeviceConfiguration(new boolean[]{false, true, false, false, false},
                new boolean[]{true, false, false}, SensorRate._80_MS.ordinal());
        idleSeconds(1);
        FrameList frames = plugin.WearableGetSensorFrames();
        assertTrue(frames.GetCount() > 0);
        assertNotNull(frames.GetFrame(0).gyroscope);
    }

    @Test
    public void deviceInformationOfTheSimulatedDevice() {
        open();
        // Called only to show it returns without throwing on the simulated device; its value is
        // not checked.
        plugin.WearableGetDeviceAddress();
        assertEquals(0xFF, plugin.WearableGetDeviceCurrentActiveNoiseReductionMode());
        assertEquals(0, plugin.WearableGetDeviceAvailableActiveNoiseReductionModes());
        assertEquals(0, plugin.WearableGetDeviceTotalControllableNoiseCancellationLevels());
    }

    @Test
    public void closingTheSessionDisconnects() {
        open();
        // The first close reports true and leaves both statuses at closed and disconnected.
        assertTrue(plugin.WearableCloseSession());
        assertEquals(WearableSessionStatus.CLOSED.getValue(), plugin.WearableGetSessionStatus());
        assertEquals(ConnectionStatus.Disconnected.getValue(), plugin.WearableGetConnectionStatus());
        // Closing again returns false, because there is no session left to close.
        assertFalse(plugin.WearableCloseSession());
    }

    @Test
    public void cancelledConnectionIsNotRevivedByTheLateSession() {
        String uid = discover();
        plugin.WearableStopDeviceSearch();
        // Cancelling straight after opening, before any looper time passes, means the session
        // would finish only after the cancel.
        plugin.WearableOpenSession(uid);
        plugin.WearableCancelConnection();
        // Two seconds lets any late session completion run; it must neither change the status nor
        // set a session.
        idleSeconds(2);
        assertEquals(ConnectionStatus.Cancelled.getValue(), plugin.WearableGetConnectionStatus());
        assertEquals(null, plugin.session);
    }

    @Test
    public void reconnectedSessionStoresItsFrames() {
        open();
        // A separate instance, not the singleton, so that it must get its session through
        // attachToSession.
        WearablePlugin reconnecting = new WearablePlugin();
        // Starts a reconnect with all sensors and 80 ms; the simulation is not driven to complete
        // it here, so the session is attached by hand below.
        reconnecting.WearableReconnectToLastDevice(ALL_SENSORS, RATE_80_MS, 0);
        // what the completion listener does when the device is back
        reconnecting.attachToSession(plugin.session);
        // The sensor is enabled through the new instance, and its own frame list must fill.
        reconnecting.WearableEnableSensor(SensorId.Gyroscope.ordinal(), SensorRate._80_MS.ordinal());
        idleSeconds(1);
        assertTrue(reconnecting.WearableGetSensorFrames().GetCount() > 0);
    }

    @Test
    public void availableFirmwareUpdateCanBeSkipped() {
        open();
        // A stub result reporting an available upgrade; the null pairing and information values
        // are never needed on this path.
        FirmwareUpgradeResult update = new FirmwareUpgradeResult() {
            @Override public boolean upgradeAvailable() { return true; }
            @Override public int productGeneration() { return 2; }
            @Override public String currentVersion() { return "1.0.0"; }
            @Override public String upgradeVersion() { return "2.0.0"; }
            @Override public PairingInfo pairingInfo() { return null; }
            @Override public SensorInformation versionSensorInformation(String version) { return null; }
            @Override public GestureInformation versionGestureInformation(String version) { return null; }
        };
        // what a real session reports when the firmware lookup finds a newer version
        new UnitySessionCompletionListener(plugin).onFirmwareUpdateAvailable(plugin.session, update);
        assertEquals(ConnectionStatus.FirmwareUpdateAvailable.getValue(), plugin.WearableGetConnectionStatus());
        assertEquals(1, plugin.WearableGetFirmwareUpdateInformation().GetAppIcon());

        // Selecting option 1 skips the update, which returns the status to Connected.
        plugin.WearableSelectFirmwareUpdateOption(1);
        assertEquals(ConnectionStatus.Connected.getValue(), plugin.WearableGetConnectionStatus());
    }

    @Test
    public void unknownPermissionOrServiceNumberIsNoCrash() {
        // 7 is outside the permission and service numbers the other tests use; both checks report
        // true, and both requests below return without throwing.
        assertTrue(plugin.WearableGetPermissionGranted(7));
        assertTrue(plugin.WearableGetServiceAvailable(7));
        plugin.WearableRequestPermission(7);
        plugin.WearableRequestService(7);
    }

    @Test
    public void firstLocationPermissionRequestAsksWithTheSystemDialog() {
        // Under Robolectric, a runtime permission request shows up as a started activity with this
        // action.
        plugin.WearableRequestPermission(UnityPermission.Location.getValue());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void requestedBluetoothServiceOpensItsSettings() {
        // Service number 0 opens the system Bluetooth settings screen, recorded by the application
        // shadow.
        plugin.WearableRequestService(0);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}
