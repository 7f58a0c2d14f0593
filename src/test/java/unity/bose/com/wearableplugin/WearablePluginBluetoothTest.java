/*
 * Exercises the plug-in against Robolectric's Bluetooth shadows instead of simulation mode. Before
 * each test, reflection clears the plug-in's static SDK field, Bluetooth is turned on, and the
 * plug-in is initialised for real devices. Scan results are added to the shadow scanner before a
 * search starts, so the scan sees them. One test opens a GATT connection and drives the connection
 * state by hand. Another watches a log tag to see the upload triggered by a focus change.
 */
package unity.bose.com.wearableplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import unity.bose.com.wearableplugin.unity.ConnectionStatus;
import unity.bose.com.wearableplugin.unity.UnityWearableDeviceList;

/**
 * Unity's calls to the plug-in on the real SDK, as far as Robolectric's Bluetooth shadows go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WearablePluginBluetoothTest {
    /**
     * GetInstance returns the shared plug-in, so state carries over between tests unless
     * initialize resets it.
     */
    private final WearablePlugin plugin = WearablePlugin.GetInstance();
    private BluetoothAdapter adapter;

    @Before
    public void initialize() throws Exception {
        // Each test is a new start of the app: the plug-in creates its SDK once per process.
        Field sdk = WearablePlugin.class.getDeclaredField("sdk");
        // The field is private and static, so access must be opened and the value set on a null
        // instance.
        sdk.setAccessible(true);
        // Without this, WearableInitialize would reuse the SDK created by an earlier test.
        sdk.set(null, null);
        Application application = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) application.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // With the adapter left disabled, the plug-in would see Bluetooth as off.
        shadowOf(adapter).setEnabled(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The false argument selects real Bluetooth rather than the simulation that the other test
        // classes pass true for.
        plugin.WearableInitialize(activity, application, false);
    }

    @Test
    public void scanListsADeviceAdvertisingTheSensorService() {
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{
                2, 0x01, 0x06,                  // flags
                3, 0x03, (byte) 0xD2, (byte) 0xFD,  // 16-bit service UUID FDD2, the sensor service
                5, 0x09, 'B', 'u', 'd', 's'});  // name
        // This device advertises only flags, with no service UUID, so the search filter should
        // leave it out of the list.
        ScanResult other = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:66"),
                ScanRecord.parseFromBytes(new byte[]{2, 0x01, 0x06}), -40, 0);
        ScanResult headphones = new ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), record, -50, 0);
        // The results are queued on the shadow scanner first; starting the search afterwards is
        // what delivers them.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(other);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(headphones);
        // the shadow scanner hands its results to a scan when it starts
        plugin.WearableStartDeviceSearch(0b10, 0b100, 0, -100);

        UnityWearableDeviceList devices = plugin.WearableGetDiscoveredDevices();
        // Exactly one device: the stronger signal (-40) of the other device does not get it
        // listed.
        assertEquals(1, devices.GetCount());
        assertEquals("00:11:22:33:44:55", devices.GetDevice(0).getAddress());
        assertEquals(-50, devices.GetDevice(0).getRSSI());

        plugin.WearableOpenSession("00:11:22:33:44:55");
        // Nothing here simulates a connection event, so the status stays at Connecting.
        assertEquals(ConnectionStatus.Connecting.getValue(), plugin.WearableGetConnectionStatus());
        // Cancel and stop leave no connection attempt or scan running for the next test.
        plugin.WearableCancelConnection();
        plugin.WearableStopDeviceSearch();
    }

    @Test
    public void connectedDeviceWithoutTheSensorServiceFailsTheSession() {
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{
                2, 0x01, 0x06, 3, 0x03, (byte) 0xD2, (byte) 0xFD});
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -50, 0));
        plugin.WearableStartDeviceSearch(0b10, 0b100, 0, -100);
        // The search is stopped before opening, so only the session's connection is in play.
        plugin.WearableStopDeviceSearch();

        plugin.WearableOpenSession("00:11:22:33:44:55");
        // the link comes up, but service discovery finds only a battery service
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // The service UUID follows the standard 16-bit base UUID form; the sensor service
        // advertised during the scan is not among the discoverable services.
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(
                UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY));
        // Reports a successful link so that the session moves on to service discovery.
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Twenty seconds of looper time lets discovery, the refresh attempt and any timeouts run
        // to completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

        assertEquals(ConnectionStatus.Failed.getValue(), plugin.WearableGetConnectionStatus());
        // the device factory asks for a service refresh, which the session tries once
        assertEquals("com.tellalin.blecore.DeviceException: Services/characteristics refresh required",
                plugin.WearableGetLastSessionError());
    }

    @Test
    public void appGoingToTheBackgroundUploadsItsSession() throws Exception {
        // Gaining and then losing focus stands in for the app moving to the background.
        plugin.WearableSetAppFocusChanged(true);
        plugin.WearableSetAppFocusChanged(false);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DebugUploader");
        // Polls up to 200 times at 10 ms, about 2 seconds of real time, because the upload is
        // logged from another thread.
        for (int i = 0; i < 200 && logs.isEmpty(); i++) {
            Thread.sleep(10);
            logs = ShadowLog.getLogsForTag("DebugUploader");
        }
        // If nothing was logged in time, get(0) throws IndexOutOfBoundsException instead of
        // failing the assertion.
        assertTrue(logs.get(0).msg.contains("\"event\":\"Session Start\""));
    }
}
