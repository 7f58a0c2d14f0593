/*
 * Callbacks through which a session reports its lifecycle: opening started, opened, closed, failed
 * to open, and needs for secure pairing or a firmware update. WearableSessionDelegateForListener
 * is one implementation and passes them on to a SessionCompletionListener.
 */
package unity.bose.com.wearableplugin.bridging;

import com.tellalin.blecore.DeviceException;
import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;

/**
 * Told of a session's progress.
 */
public interface WearableSessionDelegate {
    void sessionDidStartOpening(WearableSession session);

    void sessionDidOpen(WearableSession session);

    void sessionDidClose(WearableSession session, Throwable error);

    void sessionDidFailToOpen(WearableSession session, DeviceException error);

    void sessionRequiresSecurePairing(WearableSession session);

    void sessionHasFirmwareUpdateAvailable(WearableSession session, FirmwareUpgradeResult result);

    void sessionRequiresFirmwareUpdate(WearableSession session, FirmwareUpgradeResult result);
}
