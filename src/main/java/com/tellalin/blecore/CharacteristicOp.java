/*
 * Reads one characteristic, named by its service and characteristic UUIDs, as a queued GATT
 * operation. run looks the characteristic up, registers a one-shot listener on the shared
 * BluetoothGattCallbackTranslator and starts the read. The listener signals completion through
 * CompleteCallback when a read result for the same UUIDs arrives or the link disconnects, removing
 * itself first. lookupCharacteristic is shared with the notify subclass.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

import static com.tellalin.blecore.Logger.Topic.TRAFFIC;

class CharacteristicOp implements GattQueueOp {

    protected final UUID mService;
    protected final UUID mCharacteristic;
    protected final BluetoothGattCallbackTranslator mMultiCallback;

    CharacteristicOp(UUID service,
                        UUID characteristic,
                        BluetoothGattCallbackTranslator callback) {

        mService = service;
        mCharacteristic = characteristic;
        mMultiCallback = callback;
    }

    @Override public String toString() {
        return "CharacteristicOp{"
                + "service=" + mService
                + " characteristic=" + mCharacteristic
                + "}";
    }

    /**
     * Returns true only when readCharacteristic accepted the request; a missing characteristic
     * returns false before any listener is added.
     */
    @Override
    public boolean run(final BluetoothGatt gatt, boolean enable, final CompleteCallback completeCallback) {
        final BluetoothGattCharacteristic characteristic = lookupCharacteristic(gatt);
        if (characteristic == null) {
            return false;
        }

        BaseGattListener callback = new BaseGattListener() {
            @Override public void onConnectionStateChange(int status, int newState) {
                if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    done();
                }
            }

            @Override public void onCharacteristicReadSuccess(UUID service, UUID characteristic, byte[] value) {
                maybeDone(service, characteristic);
            }

            @Override public void onCharacteristicReadFailure(UUID service, UUID characteristic, int status) {
                maybeDone(service, characteristic);
            }

            void maybeDone(UUID service, UUID characteristic) {
                // Both UUIDs must match, so results for other characteristics pass through; a
                // success and a failure both finish the op.
                if (mService.equals(service) && mCharacteristic.equals(characteristic)) {
                    done();
                }
            }

            // The listener removes itself before completing, so a later matching event cannot
            // complete this op again.
            void done() {
                mMultiCallback.removeListener(this);
                completeCallback.onCompleted();
            }
        };
        mMultiCallback.addListener(callback);

        Logger.d(TRAFFIC, "Reading characteristic " + mCharacteristic);

        // The listener is added before the read starts, so even a quick result is caught; a
        // refused start removes it again.
        if (enable) {
            boolean started = gatt.readCharacteristic(characteristic);
            if (!started) {
                mMultiCallback.removeListener(callback);
            }
            return started;
        }

        // With enable false no read is sent. A GATT_FAILURE read for this characteristic is pushed
        // through the translator instead, and false is returned.
        mMultiCallback.onCharacteristicRead(gatt, characteristic,
                BluetoothGatt.GATT_FAILURE);
        return false;
    }

    /**
     * Returns null when the service or the characteristic is missing from the gatt's discovered
     * services; each case logs its own message.
     */
    BluetoothGattCharacteristic lookupCharacteristic(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(mService);
        if (service == null) {
            Logger.e(TRAFFIC, "Could not find GATT service " + mService);
            return null;
        }

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(mCharacteristic);
        if (characteristic == null) {
            Logger.e(TRAFFIC, "Could not find GATT characteristic " + this);
            return null;
        }
        return characteristic;
    }
}
