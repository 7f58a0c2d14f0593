/*
 * Outcome callbacks for opening a session: success, a need for secure pairing or a firmware
 * update, a later close, or failure.
 */
package unity.bose.com.wearableplugin.listeners;

import com.tellalin.blecore.DeviceException;
import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;

import unity.bose.com.wearableplugin.bridging.WearableSession;

/**
 * Told how opening a session ended, and when it closes.
 */
public interface SessionCompletionListener {
    void onConnected(WearableSession session);

    void onSecurePairingRequired(WearableSession session);

    void onFirmwareUpdateAvailable(WearableSession session, FirmwareUpgradeResult firmwareUpgradeResult);

    void onFirmwareUpdateRequired(WearableSession session, FirmwareUpgradeResult firmwareUpgradeResult);

    void onClosed(WearableSession session);

    /**
     * The only callback without a session; it receives just the error.
     */
    void onError(DeviceException error);
}
