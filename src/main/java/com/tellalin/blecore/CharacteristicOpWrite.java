/*
 * Writes a byte array to one GATT characteristic as a queued operation. The operation finishes
 * when the write callback for the same service and characteristic arrives, whether it succeeds or
 * fails, or when the connection drops. run looks up the characteristic, registers a one-shot
 * listener on the shared multi-callback, stages the value and then starts the write. If the write
 * cannot start, the listener is removed again and run returns false.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;

import com.tellalin.blecore.util.Util;

import java.util.UUID;

class CharacteristicOpWrite extends CharacteristicOp {
    /**
     * Bytes written by run; toString also renders them as hex.
     */
    private final byte[] mData;

    CharacteristicOpWrite(UUID service, UUID characteristic, byte[] data,
            BluetoothGattCallbackTranslator callbackTranslator) {
        super(service, characteristic, callbackTranslator);
        mData = data;
    }

    @Override
    public boolean run(BluetoothGatt serviceDiscovery, final boolean connected,
            final CompleteCallback finishCallback) {
        // Returning here happens before any listener is registered, so nothing has to be
        // unregistered.
        BluetoothGattCharacteristic characteristic = lookupCharacteristic(serviceDiscovery);
        if (characteristic == null) {
            return false;
        }
        GattListener listener = new BaseGattListener() {
            @Override
            public void onConnectionStateChange(int status, int newState) {
                // Complete the operation right away when the connection drops, without
                // waiting for the write callback.
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    done();
                }
            }

            @Override
            public void onCharacteristicWriteSuccess(UUID service, UUID characteristic,
                    byte[] value) {
                maybeDone(service, characteristic);
            }

            @Override
            public void onCharacteristicWriteFailure(UUID service, UUID characteristic,
                    int status) {
                maybeDone(service, characteristic);
            }

            private void maybeDone(UUID service, UUID characteristic) {
                // The multi-callback is shared with other operations, so writes to other
                // characteristics must not complete this one.
                if (mService.equals(service) && mCharacteristic.equals(characteristic)) {
                    done();
                }
            }

            private void done() {
                // The listener is removed before signalling completion, so a later write or
                // disconnect on the same connection does not complete this operation a second
                // time.
                mMultiCallback.removeListener(this);
                finishCallback.onCompleted();
            }
        };
        // The listener is registered before the write starts so that an early callback is not
        // missed.
        mMultiCallback.addListener(listener);

        Logger.d(Logger.Topic.TRAFFIC, "Writing " + Util.bytesToHexString(mData)
                + " to characteristic " + mCharacteristic);
        // setValue stages the bytes on the characteristic object, and writeCharacteristic then
        // sends them.
        characteristic.setValue(mData);
        if (connected) {
            boolean started = serviceDiscovery.writeCharacteristic(characteristic);
            if (!started) {
                mMultiCallback.removeListener(listener);
            }
            return started;
        } else {
            Logger.d(Logger.Topic.TRAFFIC, "Can not write characteristic");
            // When not connected, a GATT_FAILURE write is fed through the shared callback as if
            // the stack had reported it, and run then returns false.
            mMultiCallback.onCharacteristicWrite(
                    serviceDiscovery, characteristic, BluetoothGatt.GATT_FAILURE);
            return false;
        }
    }

    @Override
    public String toString() {
        return "CharacteristicOpWrite{"
                + "service=" + mService
                + " characteristic=" + mCharacteristic
                + " mData=" + Util.bytesToHexString(mData)
                + "}";
    }
}
