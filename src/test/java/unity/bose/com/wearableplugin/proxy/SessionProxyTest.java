/*
 * Checks that a session proxy reports the session as open even when the firmware check can find no
 * firmware version. A stub session wraps the simulated device and does nothing on its control
 * calls. The proxy gets empty sensor and gesture intents and a delegate that records each callback
 * name. The test then signals the connection and polls, idling the main looper, until a callback
 * arrives.
 */
package unity.bose.com.wearableplugin.proxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tellalin.blecore.Device;
import com.tellalin.blecore.DeviceException;
import com.tellalin.blecore.Session;
import com.tellalin.blecore.SessionBondingDelegate;
import com.tellalin.blecore.SessionDelegate;
import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;
import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.SensorIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.bridging.WearableSessionDelegate;
import unity.bose.com.wearableplugin.simulation.SimulatedDeviceWearable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionProxyTest {

    /** A connected session to a device whose firmware version was never read, like the simulated one. */
    private static class ConnectedSession implements Session {
        /**
         * The only state the stub keeps; every other method is a no-op or returns null.
         */
        private final Device device;

        ConnectedSession(Device device) {
            this.device = device;
        }

        @Override public Device device() { return device; }
        @Override public SessionDelegate callback() { return null; }
        @Override public void callback(SessionDelegate callback) { }
        @Override public SessionBondingDelegate bondingDelegate() { return null; }
        @Override public void bondingDelegate(SessionBondingDelegate delegate) { }
        @Override public void open() { }
        @Override public void open(int referenceId) { }
        @Override public void close() { }
        @Override public void requestConnectionPriority(int connectionPriority) { }
        @Override public void refreshServices() { }
    }

    @Test
    public void sessionOpensWhenTheFirmwareCheckCannotRun() throws Exception {
        final List<String> calls = new ArrayList<>();
        Session session = new ConnectedSession(new SimulatedDeviceWearable());
        // The proxy wraps the stub session directly, so nothing goes over Bluetooth.
        SessionProxy proxy = new SessionProxy(session, false);
        // Empty sets ask for no sensors and no gestures.
        proxy.setIntents(new SensorIntent(Collections.emptySet(), Collections.emptySet()),
                new GestureIntent(Collections.emptySet()));
        // Each callback adds its own label, so the list records both which callbacks ran and their
        // order.
        proxy.setDelegate(new WearableSessionDelegate() {
            @Override public void sessionDidStartOpening(WearableSession s) { calls.add("opening"); }
            @Override public void sessionDidOpen(WearableSession s) { calls.add("open"); }
            @Override public void sessionDidClose(WearableSession s, Throwable error) { calls.add("closed"); }
            @Override public void sessionDidFailToOpen(WearableSession s, DeviceException error) { calls.add("failed"); }
            @Override public void sessionRequiresSecurePairing(WearableSession s) { calls.add("pairing"); }
            @Override public void sessionHasFirmwareUpdateAvailable(WearableSession s, FirmwareUpgradeResult r) { calls.add("update"); }
            @Override public void sessionRequiresFirmwareUpdate(WearableSession s, FirmwareUpgradeResult r) { calls.add("required"); }
        });

        // Calling the connection callback by hand stands in for the link coming up.
        proxy.sessionConnected(session);
        // the firmware check runs on a background thread and reports on the main looper
        for (int i = 0; i < 200 && calls.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one callback, open: no failure, no pairing or update prompt, and no opening call
        // either.
        assertEquals(Collections.singletonList("open"), calls);
    }
}
