package unity.bose.com.wearableplugin.proxy;

import android.os.AsyncTask;

import com.tellalin.blecore.DeviceException;
import com.tellalin.blecore.Session;
import com.tellalin.blecore.SessionBondingDelegate;
import com.tellalin.blecore.SessionDelegate;
import com.tellalin.wearable.IntentsCheckFailedException;
import com.tellalin.wearable.Result;
import com.tellalin.wearable.firmwareupgrade.FirmwareUpgrade;
import com.tellalin.wearable.firmwareupgrade.FirmwareUpgradeResult;
import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.IntentValidator;
import com.tellalin.wearable.sensordata.SensorIntent;
import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.wearabledevice.WearableDevice;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

import unity.bose.com.wearableplugin.bridging.DeviceWearable;
import unity.bose.com.wearableplugin.bridging.WearableSession;
import unity.bose.com.wearableplugin.bridging.WearableSessionDelegate;
import unity.bose.com.wearableplugin.listeners.Completion;

/**
 * The session class contains all of the information needed to connect with a wearable device, and provides estalished
 * and disconnection callbacks in the form of a delegate. In addition, it exposes methods to open and close the session,
 * and establishes the necessary callbacks for connection and firmware upgrades.
 *
 */
public class SessionProxy extends Proxy<Session> implements
        WearableSession,
        SessionDelegate,
        SessionBondingDelegate {

    /**
     * Stays empty unless the device is present when the proxy is built, and it is read only once.
     */
    private String firmware = "";
    private WearableSessionDelegate delegate;
    private Completion<Throwable> lastCompletion;
    private SensorIntent sensorIntent;
    private GestureIntent gestureIntent;
    /**
     * Boxed, but it is unboxed in open() and in the firmware decision, so it must not be null.
     */
    private Boolean reconnectToLastDeviceOnly;

    /**
     *
     * @param target The session that is being wrapped by this SessionProxy
     */
    SessionProxy(Session target, Boolean reconnectToLastDeviceOnly) {
        super(target);
        // Registers the callbacks before anything can be delivered to this proxy.
        target.callback(this);
        target.bondingDelegate(this);
        getFirmware();
        this.reconnectToLastDeviceOnly = reconnectToLastDeviceOnly;
    }

    @Override
    public DeviceWearable getDevice() {
        return new DeviceWearableProxy(target.device());
    }

    @Override
    public WearableDevice getWearableDevice() {
        // The cast assumes the session's device is a WearableDevice; any other type throws
        // ClassCastException.
        return (WearableDevice)target.device();
    }

    private void getFirmware() {
        final WearableDevice device = (WearableDevice)target.device();
        if (device != null) {
            firmware = device.deviceInformation().firmwareRevision();
        }
    }

    @Override
    public String getFirmwareVersion() {
        return firmware;
    }

    @Override
    public WearableSessionDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void setDelegate(WearableSessionDelegate delegate) {
        this.delegate = delegate;
    }

    public void setIntents(SensorIntent sensorIntent, GestureIntent gestureIntent) {
        this.sensorIntent = sensorIntent;
        this.gestureIntent = gestureIntent;
    }

    @Override
    public void open(Completion<Throwable> completion) {
        // May be null (both callers pass null), so every use checks it first.
        lastCompletion = completion;
        target.callback(this);
        if (reconnectToLastDeviceOnly) {
            target.open(Integer.MAX_VALUE);
        } else {
            target.open();
        }
        if (delegate != null) {
            delegate.sessionDidStartOpening(this);
        }
    }

    @Override
    public void close() {
        target.close();
    }

    @Override
    public void bondingInProgress(Session session) {

    }

    @Override
    public void bondingRequired(Session session) {
        if (delegate != null) {
            delegate.sessionRequiresSecurePairing(this);
        }
    }

    /**
     * Callback is trigged when the bluetooth session with the wearable device has been established, but before wearable
     * services are live.
     *
     * @param session: The Session connecting with the wearable
     */
    @Override
    public void sessionConnected(final Session session) {
            // Intents are validated here on the callback thread, and the result is captured for
            // the firmware completion handler.
            final WearableDevice device = ((WearableDevice)session.device());
            final Result<Void> intentsResult = device.validateIntents(sensorIntent, gestureIntent);
            // Without a delegate nothing follows: no firmware check and no completion call.
            if (delegate != null) {
                final CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
                final TaskCompletionSource<FirmwareUpgradeResult> completionSource = new TaskCompletionSource<>(cancellationTokenSource.getToken());
                // FirmwareUpgrade.check does network I/O, so it runs on a background pool
                // instead of the callback thread.
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final FirmwareUpgradeResult upgradeResult = FirmwareUpgrade.check(device);
                            completionSource.setResult(upgradeResult);
                        } catch (IOException | RuntimeException e) {
                            // A failed check, also one for a device without firmware version or
                            // product info, becomes a failed task, which the handler below treats
                            // as having no upgrade information.
                            completionSource.setException(e);
                        }
                    }
                });
                // Without an executor, a Play services task listener runs on the main thread.
                completionSource.getTask().addOnCompleteListener(new OnCompleteListener<FirmwareUpgradeResult>() {
                    @Override
                    public void onComplete(Task<FirmwareUpgradeResult> task) {
                        FirmwareUpgradeResult upgradeResult = null;
                        // A failed check leaves upgradeResult null, which
                        // onFirmwareUpgradeReceived treats as no upgrade available.
                        if (task.isSuccessful()) {
                            upgradeResult = task.getResult();
                        }
                        onFirmwareUpgradeReceived(device, target, intentsResult, upgradeResult);
                    }
                });
                // Completion fires as soon as the link is up, before the firmware check decides
                // whether the session counts as opened.
                if (lastCompletion != null) {
                    lastCompletion.completion(null);
                }
            }
    }

    /**
     * Callback is triggered when the session was closed.
     *
     * @param reason: The reason the device was closed.
     */
    @Override
    public void sessionClosed(int reason) {
        if (delegate != null) {
            // The close reason is not passed on, so the delegate always receives a null error.
            delegate.sessionDidClose(this, null);
        }
    }

    /**
     * Callback is triggered when a general error occurs within the wearable session, preventing the session from
     * being established.
     *
     * @param deviceException: The exception that occurred
     */
    @Override
    public void sessionError(DeviceException deviceException) {
        // The session is closed before the delegate learns of the failure.
        target.close();
        if (delegate != null) {
            delegate.sessionDidFailToOpen(this, deviceException);
            if (lastCompletion != null) {
                lastCompletion.completion(deviceException);
            }
        }
    }

    /**
     * If the intents pass, the session opens unless an upgrade is available and this is not
     * reconnect-only. If they fail an intents check, an upgrade that would satisfy them triggers a
     * required-update callback. Every other case fails as an unsupported device.
     */
    private void onFirmwareUpgradeReceived(WearableDevice device, Session session, Result<Void> result, FirmwareUpgradeResult upgradeResult) {
        // Reached only after sessionConnected saw a non-null delegate.
        if (result.success()) {
            if (reconnectToLastDeviceOnly || upgradeResult == null || !upgradeResult.upgradeAvailable()) {
                delegate.sessionDidOpen(this);
            } else {
                delegate.sessionHasFirmwareUpdateAvailable(this, upgradeResult);
            }
        } else {
            if (result.error() instanceof IntentsCheckFailedException) {
                if (!reconnectToLastDeviceOnly && upgradeResult != null && upgradeResult.upgradeAvailable()) {
                    if (upgradeSatisfiesIntents(upgradeResult, sensorIntent, gestureIntent)) {
                        delegate.sessionRequiresFirmwareUpdate(this, upgradeResult);
                    } else {
                        delegate.sessionDidFailToOpen(this, DeviceException.unsupportedDevice());
                    }
                } else {
                    delegate.sessionDidFailToOpen(this, DeviceException.unsupportedDevice());
                }
            } else {
                delegate.sessionDidFailToOpen(this, DeviceException.unsupportedDevice());
            }
        }
    }

    /** Checks if a firmware upgrade satisfies the given {@link SensorIntent} and {@link GestureIntent}.
     *
     * @param upgrade The upgrade to check support for.
     * @param sensorIntent The intent describing sensor requirements.
     * @param gestureIntent The intent describing gesture requirements.
     *
     * @return {@code true} if the upgrade meets the given intent requirements; {@code false} otherwise.
     */
    private static boolean upgradeSatisfiesIntents(FirmwareUpgradeResult upgrade,
                                                   SensorIntent sensorIntent,
                                                   GestureIntent gestureIntent) {
        final String upgradeVersion = upgrade.upgradeVersion();
        // With no target version the upgrade cannot be checked, so it counts as not satisfying.
        if (upgradeVersion == null) {
            return false;
        }

        SensorInformation sensorInfo = upgrade.versionSensorInformation(upgradeVersion);
        if (sensorInfo == null) {
            // Missing information is treated as empty, so the upgrade is validated as offering
            // nothing rather than throwing.
            sensorInfo = SensorInformation.EMPTY;
        }

        GestureInformation gestureInfo = upgrade.versionGestureInformation(upgradeVersion);
        if (gestureInfo == null) {
            gestureInfo = GestureInformation.EMPTY;
        }

        final Result<Void> result = IntentValidator.validate(sensorIntent, sensorInfo, gestureIntent, gestureInfo.availableGestures());

        return result.success();
    }

}
