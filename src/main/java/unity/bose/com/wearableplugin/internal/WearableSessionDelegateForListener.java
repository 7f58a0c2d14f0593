/*
 * Adapts the WearableSessionDelegate callbacks to a SessionCompletionListener: each callback
 * forwards to the matching listener method. The open, close and failure callbacks first update the
 * connected flag of the DiscoveredDeviceWearableProxy the adapter was built with, so the scanned
 * device's flag follows the session. The start of opening is only logged, and the pairing and
 * firmware callbacks pass through without touching the flag.
 */
package unity.bose.com.wearableplugin.internal;

import com.tellalin.blecore.DeviceException;
import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;

import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.bridging.WearableSessionDelegate;
import unity.bose.com.wearableplugin.listeners.SessionCompletionListener;
import unity.bose.com.wearableplugin.proxy.DiscoveredDeviceWearableProxy;

/**
 * Hands a real session's delegate calls on to the plug-in's completion listener and keeps the
 * scanned device's connected flag.
 */
public class WearableSessionDelegateForListener implements WearableSessionDelegate {
    private final DiscoveredDeviceWearableProxy device;
    private final SessionCompletionListener listener;

    public WearableSessionDelegateForListener(DiscoveredDeviceWearableProxy device, SessionCompletionListener listener) {
        this.device = device;
        this.listener = listener;
    }

    @Override
    public void sessionDidStartOpening(WearableSession session) {
        WearableLog.d("Opening session to " + device.getAddress());
    }

    @Override
    public void sessionDidOpen(WearableSession session) {
        // The flag is set before the listener runs, so code the listener triggers already sees the
        // device marked connected.
        device.setConnected(true);
        listener.onConnected(session);
    }

    @Override
    public void sessionDidClose(WearableSession session, Throwable error) {
        // The close error is dropped here; onClosed receives only the session.
        device.setConnected(false);
        listener.onClosed(session);
    }

    @Override
    public void sessionDidFailToOpen(WearableSession session, DeviceException error) {
        // A failure to open reports only the error, not the session, and clears the flag in case
        // it was set.
        device.setConnected(false);
        listener.onError(error);
    }

    @Override
    public void sessionRequiresSecurePairing(WearableSession session) {
        listener.onSecurePairingRequired(session);
    }

    @Override
    public void sessionHasFirmwareUpdateAvailable(WearableSession session, FirmwareUpgradeResult result) {
        listener.onFirmwareUpdateAvailable(session, result);
    }

    @Override
    public void sessionRequiresFirmwareUpdate(WearableSession session, FirmwareUpgradeResult result) {
        listener.onFirmwareUpdateRequired(session, result);
    }
}
