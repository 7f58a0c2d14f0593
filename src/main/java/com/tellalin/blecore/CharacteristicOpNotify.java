/*
 * Turns notifications for one characteristic on or off as a queued GATT operation. run first
 * switches them locally with setCharacteristicNotification, then writes the matching enable or
 * disable value to the characteristic's UUID_NOTIFICATION_DESCRIPTOR descriptor. Completion works
 * as in CharacteristicOp, except that the one-shot listener waits for a write result on that
 * descriptor, or for a disconnect.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import com.tellalin.blecore.util.Util;

import java.util.UUID;

import static com.tellalin.blecore.Logger.Topic.TRAFFIC;

class CharacteristicOpNotify
        extends CharacteristicOp {

    private final static UUID UUID_NOTIFICATION_DESCRIPTOR = Util.btUuid("2902");

    /**
     * Chooses whether notifications are enabled or disabled. This is separate from run's enable
     * argument, which decides whether the descriptor write is actually sent.
     */
    private final boolean mEnable;

    CharacteristicOpNotify(UUID service,
                           UUID characteristic,
                           boolean enable,
                           BluetoothGattCallbackTranslator callback) {

        super(service, characteristic, callback);
        mEnable = enable;
    }

    @Override
    public boolean run(final BluetoothGatt gatt, boolean enable, final CompleteCallback completeCallback) {
        final BluetoothGattCharacteristic characteristic = lookupCharacteristic(gatt);
        if (characteristic == null) {
            return false;
        }

        // The local switch comes first; if the stack refuses it, no listener is registered and the
        // op fails.
        if (!gatt.setCharacteristicNotification(characteristic, mEnable)) {
            return false;
        }

        BaseGattListener callback = new BaseGattListener() {
            @Override public void onConnectionStateChange(int status, int newState) {
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    done();
                }
            }

            @Override public void onDescriptorWriteSuccess(UUID service, UUID characteristic, UUID descriptor, byte[] value, byte[] requestedValue) {
                maybeDone(service, characteristic, descriptor);
            }

            @Override public void onDescriptorWriteFailure(UUID service, UUID characteristic, UUID descriptor, int status) {
                maybeDone(service, characteristic, descriptor);
            }

            void maybeDone(UUID service, UUID characteristic, UUID descriptor) {
                // All three UUIDs must match, so writes to other descriptors of the same
                // characteristic do not finish this op.
                if (mService.equals(service) && mCharacteristic.equals(characteristic) && UUID_NOTIFICATION_DESCRIPTOR.equals(descriptor)) {
                    done();
                }
            }

            void done() {
                mMultiCallback.removeListener(this);
                completeCallback.onCompleted();
            }
        };
        mMultiCallback.addListener(callback);

        Logger.d(TRAFFIC, "Setting notification for characteristic " + mCharacteristic +
                " to " + (mEnable ? "enabled" : "disabled"));

        BluetoothGattDescriptor descriptor =
                characteristic.getDescriptor(UUID_NOTIFICATION_DESCRIPTOR);
        // A characteristic without the descriptor fails the op, and the local notification setting
        // made above stays as it was set.
        if (descriptor == null) {
            mMultiCallback.removeListener(callback);
            return false;
        }
        descriptor.setValue(mEnable ?
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);

        // When run's enable is true the write is attempted, and a refused start removes the
        // listener. Otherwise the prepared descriptor is reported through the translator as a
        // failed write, and false is returned.
        if (enable) {
            if (gatt.writeDescriptor(descriptor)) {
                return true;
            }
            mMultiCallback.removeListener(callback);
            return false;
        }

        Logger.d(TRAFFIC, "Can not write the descriptor");
        mMultiCallback.onDescriptorWrite(gatt, descriptor, BluetoothGatt.GATT_FAILURE);
        return false;
    }

    @Override public String toString() {
        return "CharacteristicOpNotify{"
                + "service=" + mService
                + " characteristic=" + mCharacteristic
                + " enable=" + mEnable
                + "}";
    }
}
