/*
 * Implements manual focus over one GATT characteristic in the identification service. A client
 * claims focus by writing its own identifier to that characteristic, and learns who holds focus
 * when the device reports the characteristic's value by a read or a notification. init turns
 * notifications on, close turns them off, and refresh forces a read. Reported values flow through
 * onCharacteristicReadSuccess or onCharacteristicChanged into onFocusIdentifierUpdated, which
 * keeps the last holder in mIdentifier and tells the listener that focus was gained or lost. Write
 * results go straight to the listener as request success or failure.
 */
package com.tellalin.wearable.impl;

import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.blecore.Logger;
import com.tellalin.blecore.SerializedGatt;
import com.tellalin.blecore.Service;
import com.tellalin.wearable.WearableDeviceException;
import com.tellalin.wearable.focus.FocusIdentifier;
import com.tellalin.wearable.focus.FocusMode;
import com.tellalin.wearable.focus.FocusService;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

@SuppressWarnings({"UnusedReturnValue", "WeakerAccess", "unused"})
class BoseWearableFocusServiceManual extends Service implements FocusService {

    static final UUID UUID_FOCUS_IDENTIFIER = UUID.fromString("B30910E9-61F2-49B1-96B0-54F6409CD17D");

    // Checks for both the identification service and the focus characteristic; the constructor
    // only checks the service, so callers test this first.
    static boolean isSupported(@NonNull SerializedGatt gatt) {
        final BluetoothGattService bluetoothGattService = gatt
            .getService(BoseWearableSensorService.IDENTIFICATION.identifier());
        if (bluetoothGattService != null) {
            return bluetoothGattService
                .getCharacteristic(UUID_FOCUS_IDENTIFIER) != null;
        }
        return false;
    }

    private final BluetoothGattService mService;
    private FocusService.Listener mListener;
    // Last holder reported by the device; null until a parseable identifier has been read or
    // notified.
    private FocusIdentifier mIdentifier;
    // Created once per object and written by requestFocus; hasFocus compares the reported holder
    // against it.
    private final FocusIdentifierImpl mInstanceFocusId;

    BoseWearableFocusServiceManual(SerializedGatt gatt) {
        super(gatt, BoseWearableSensorService.IDENTIFICATION.identifier());
        mService = gatt.getService(BoseWearableSensorService.IDENTIFICATION.identifier());

        if (mService == null) {
            throw new IllegalArgumentException("Service " + BoseWearableSensorService.IDENTIFICATION.identifier() + " not found");
        }

        mInstanceFocusId = FocusIdentifierImpl.forCurrentInstance();
    }

    @NonNull
    Task<Void> init(@NonNull CancellationToken cancellationToken) {
        // Without notifications, only refresh reads would update the holder, so another client
        // taking focus would go unseen.
        return enableNotifications(true, cancellationToken);
    }

    @NonNull
    Task<Void> close(@NonNull CancellationToken cancellationToken) {
        return enableNotifications(false, cancellationToken);
    }

    @Override
    public void listener(@Nullable FocusService.Listener listener) {
        mListener = listener;
    }

    @Override
    public FocusMode mode() {
        return FocusMode.MANUAL;
    }

    @Override
    public boolean hasFocus() {
        return mInstanceFocusId.equals(mIdentifier);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void refresh() {
        requestData(UUID_FOCUS_IDENTIFIER);
    }

    @Override
    public void requestFocus() {
        Logger.d(Logger.Topic.SERVICE, "Requesting focus");
        // Does not set mIdentifier: hasFocus turns true only after the device reports this
        // identifier back.
        writeValue(mService.getUuid(), UUID_FOCUS_IDENTIFIER, mInstanceFocusId.data());
    }

    @Override
    protected void onCharacteristicReadSuccess(UUID serviceUuid, UUID characteristicUuid, @Nullable byte[] data) {
        if (data == null) return;
        if (!UUID_FOCUS_IDENTIFIER.equals(characteristicUuid)) return;
        onFocusIdentifierUpdated(focusIdentifier(data));
    }

    @Override
    protected void onCharacteristicChanged(UUID serviceUuid, UUID characteristicUuid, @Nullable byte[] data) {
        if (data == null) return;
        if (!UUID_FOCUS_IDENTIFIER.equals(characteristicUuid)) return;
        onFocusIdentifierUpdated(focusIdentifier(data));
    }

    @Override
    protected void onCharacteristicWriteSuccess(UUID serviceUuid, UUID characteristicUuid, @Nullable byte[] data) {
        // Success means the device accepted the write, not that focus was granted; focusGained
        // follows only when the new holder is reported.
        if (UUID_FOCUS_IDENTIFIER.equals(characteristicUuid)) {
            Logger.d(Logger.Topic.SERVICE, "Focus request successful");
            final FocusService.Listener listener = mListener;
            if (listener != null) {
                listener.focusRequestSucceeded();
            }
        }
    }

    @Override
    protected void onCharacteristicWriteFailure(UUID serviceUuid, UUID characteristicUuid, int status) {
        if (UUID_FOCUS_IDENTIFIER.equals(characteristicUuid)) {
            Logger.d(Logger.Topic.SERVICE, "Focus request failed");
            final FocusService.Listener listener = mListener;
            if (listener != null) {
                // The GATT status is dropped and a generic invalid-response exception is passed
                // instead.
                listener.focusRequestFailed(WearableDeviceException.invalidResponse());
            }
        }
    }

    private void onFocusIdentifierUpdated(@Nullable FocusIdentifier identifier) {
        // ignore invalid or unchanged identifiers
        if (identifier == null || identifier.equals(mIdentifier)) {
            return;
        }

        // an unknown previous identifier is treated like previously held focus
        final boolean notifyFocusLost = mIdentifier == null || hasFocus();

        // Assigned only after notifyFocusLost was computed, because that check must compare the
        // old holder with this instance.
        mIdentifier = identifier;

        Logger.d(Logger.Topic.SERVICE, "Received focus identifier " + mIdentifier);

        final FocusService.Listener listener = mListener;
        if (listener != null) {
            // Trace: if this instance held focus and another client's identifier arrives,
            // focusLost fires; if one other client replaces another, nothing fires; the first
            // identifier ever received fires focusGained if it is ours and focusLost otherwise.
            if (hasFocus()) {
                listener.focusGained();
            } else if (notifyFocusLost) {
                listener.focusLost();
            }
        }
    }

    @Nullable
    private FocusIdentifier focusIdentifier(@Nullable byte[] data) {
        try {
            return new FocusIdentifierImpl(data);
        } catch (IllegalArgumentException e) {
            Logger.e(Logger.Topic.SERVICE, "Could not parse focus identifier: " + e.getMessage());
        }
        return null;
    }

    @NonNull
    private Task<Void> enableNotifications(boolean enabled, @NonNull CancellationToken cancellationToken) {
        return listen(UUID_FOCUS_IDENTIFIER, enabled, cancellationToken)
            .continueWith(new Continuation<Boolean, Void>() {
                @Override
                public Void then(@NonNull Task<Boolean> task) {
                    // getResult rethrows the failure of listen, so the returned task fails instead
                    // of completing with null.
                    task.getResult(); // may throw exception
                    return null;
                }
            });
    }
}
