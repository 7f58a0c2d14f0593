/*
 * Applies session lifecycle callbacks to the plugin's shared public fields: the session reference,
 * connection status, session status, error text and firmware upgrade result. Every callback
 * returns without effect once the connection status is Cancelled. A successful connect hands the
 * session to the plugin through attachToSession. The pairing and firmware callbacks only store the
 * session and set a status for the plugin to read later.
 */
package unity.bose.com.wearableplugin.unity;

import com.tellalin.blecore.DeviceException;
import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;

import unity.bose.com.wearableplugin.WearablePlugin;
import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.internal.WearableLog;
import unity.bose.com.wearableplugin.internal.WearableSessionStatus;
import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;

public class UnitySessionCompletionListener implements SessionCompletionListener {

    private WearablePlugin wearablePlugin;

    public UnitySessionCompletionListener(WearablePlugin wearablePlugin) {
        this.wearablePlugin = wearablePlugin;
    }

    @Override
    public void onConnected(WearableSession session) {
        // Once a connection is Cancelled, late callbacks are dropped so they cannot overwrite that
        // status or the stored session.
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled) return;

        WearableLog.d("Device connected to new session");
        wearablePlugin.attachToSession(session);
    }

    @Override
    public void onSecurePairingRequired(WearableSession session) {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled) return;

        WearableLog.v("Secure pairing required.");

        // The session is stored without attachToSession, unlike in onConnected.
        wearablePlugin.session = session;
        wearablePlugin.connectionStatus = ConnectionStatus.SecurePairingRequired;
    }


    @Override
    public void onFirmwareUpdateAvailable(WearableSession session, FirmwareUpgradeResult firmwareUpgradeResult) {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled) return;

        WearableLog.v("Firmware update available.");

        wearablePlugin.session = session;
        // The result is kept so the plugin can read it after the status changes.
        wearablePlugin.firmwareUpgradeResult = firmwareUpgradeResult;
        wearablePlugin.connectionStatus = ConnectionStatus.FirmwareUpdateAvailable;
    }

    @Override
    public void onFirmwareUpdateRequired(WearableSession session, FirmwareUpgradeResult firmwareUpgradeResult) {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled) return;

        WearableLog.v("Firmware update required.");

        wearablePlugin.session = session;
        wearablePlugin.firmwareUpgradeResult = firmwareUpgradeResult;
        wearablePlugin.connectionStatus = ConnectionStatus.FirmwareUpdateRequired;
    }

    @Override
    public void onClosed(WearableSession session) {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled) return;

        // Any other session stored earlier is closed, so it does not stay open unreferenced. The
        // reference is dropped first, so that session's own close report does not close it again.
        WearableSession stored = wearablePlugin.session;
        wearablePlugin.session = null;
        if(stored != null && stored != session) {
            stored.close();
        }

        // Mark session status
        wearablePlugin.status = WearableSessionStatus.CLOSED;
        wearablePlugin.connectionStatus = ConnectionStatus.Disconnected;
    }

    @Override
    public void onError(DeviceException error) {
        if(wearablePlugin.connectionStatus == ConnectionStatus.Cancelled) return;

        // A null error still marks the session closed and the connection Failed, and the previous
        // statusError text is left as it was.
        if(error != null) {
            wearablePlugin.statusError = error.toString();
            WearableLog.e("Error connecting to device.", error);
        }

        // Mark session status
        wearablePlugin.status = WearableSessionStatus.CLOSED;
        // The reference is dropped without calling close on the session.
        wearablePlugin.session = null;
        wearablePlugin.connectionStatus = ConnectionStatus.Failed;
    }
}
