/*
 * Adapts the BLE library's BluetoothManager to the plugin's WearableBluetoothManager interface.
 * Scan results reach the plugin listener wrapped in DiscoveredDeviceWearableProxy, and sessions
 * are built as SessionProxy objects with a WearableSessionDelegateForListener delegate.
 * startScanning and reconnectToLastDevice store the sensor and gesture intents, and session()
 * later hands those stored intents to the new SessionProxy, so calling session() before either
 * passes null intents. Only the latest SessionProxy is kept, and cancelSession acts on that one.
 */
package unity.bose.com.wearableplugin.proxy;

import com.tellalin.blecore.BluetoothManager;
import com.tellalin.blecore.DiscoveredDevice;
import com.tellalin.blecore.ScanError;
import com.tellalin.blecore.ScanListener;
import com.tellalin.blecore.Session;
import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.SensorIntent;

import java.util.concurrent.TimeUnit;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.bridging.WearableBluetoothManager;
import unity.bose.com.wearableplugin.internal.WearableLog;
import unity.bose.com.wearableplugin.internal.WearableSessionDelegateForListener;
import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;
import unity.bose.com.wearableplugin.listeners.WearableScanListener;

public class BluetoothManagerProxy extends Proxy<BluetoothManager> implements WearableBluetoothManager {

    /**
     * Intents from the latest startScanning or reconnectToLastDevice call; session() reads them
     * rather than taking its own.
     */
    private SensorIntent sensorIntent;
    private GestureIntent gestureIntent;
    /**
     * Each session or reconnect call replaces this reference with the newest SessionProxy.
     */
    private SessionProxy sessionProxy;

    public BluetoothManagerProxy(BluetoothManager target) {
        super(target);
    }

    @Override
    public void startScanning(long scanLength, SensorIntent sensorIntent, GestureIntent gestureIntent, WearableScanListener listener) {
        this.sensorIntent = sensorIntent;
        this.gestureIntent = gestureIntent;
        // scanLength is read as seconds.
        target.startScanning( scanLength, TimeUnit.SECONDS, new ScanListener() {
            @Override
            public void onDeviceFound(DiscoveredDevice discoveredDevice) {
                // A new wrapper is created for every event, so a found event and a later removed
                // event for one device hand the listener two different objects.
                listener.onDiscovery(new DiscoveredDeviceWearableProxy(discoveredDevice));
            }

            @Override
            public void onDeviceRemoved(DiscoveredDevice discoveredDevice) {
                listener.onRemove(new DiscoveredDeviceWearableProxy(discoveredDevice));
            }

            @Override
            public void onError(ScanError scanError) {
                // Scan errors are only logged and never reach the plugin listener; a null error is
                // dropped without logging.
                if (scanError != null) {
                    WearableLog.e( "Error: " + scanError.toString());
                }
            }
        });
    }

    @Override
    public void stopScanning() {
        target.stopScanning();
    }

    @Override
    public void reconnectToLastDevice(SensorIntent sensorIntent, GestureIntent gestureIntent, SessionCompletionListener listener) {
        DiscoveredDevice device = target.mostRecentlyConnectedDevice();
        this.sensorIntent = sensorIntent;
        this.gestureIntent = gestureIntent;
        // With no previously connected device nothing is opened and the listener is never called.
        if (device != null) {
            Session session = target.session(device);
            // The true flag makes SessionProxy open with Integer.MAX_VALUE and report the session
            // open even when a firmware upgrade is available.
            sessionProxy = new SessionProxy(session, true);
            sessionProxy.setIntents(this.sensorIntent, this.gestureIntent);
            sessionProxy.setDelegate(new WearableSessionDelegateForListener(new DiscoveredDeviceWearableProxy(device), listener));
            // The completion is null, so the outcome reaches the plugin only through the delegate
            // callbacks.
            sessionProxy.open(null);
        }
    }

    @Override
    public void session(DeviceWearable device, SessionCompletionListener listener) {
        // Any other DeviceWearable, such as a simulated one, is ignored and the listener is not
        // called.
        if (device instanceof DiscoveredDeviceWearableProxy) {
            Session session = target.session( ((DiscoveredDeviceWearableProxy) device).target);
            sessionProxy = new SessionProxy(session, false);
            sessionProxy.setIntents(this.sensorIntent, this.gestureIntent);
            sessionProxy.setDelegate(new WearableSessionDelegateForListener(((DiscoveredDeviceWearableProxy) device), listener));
            sessionProxy.open(null);
        }
    }

    @Override
    public void cancelSession(DeviceWearable deviceWearable) {
        if (sessionProxy != null) {
            // TODO: keep track of sessions in a map so that this can support multiple sessions instead of just a single one.
            sessionProxy.close();
        }
    }
}
