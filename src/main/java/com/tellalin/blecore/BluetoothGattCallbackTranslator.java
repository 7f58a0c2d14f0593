/*
 * Receives platform callbacks on the Bluetooth stack's thread and reads the UUIDs and values
 * there. It wraps each event in one Runnable posted to the Handler, and that Runnable calls the
 * matching method on each registered listener. Success and failure are chosen from the GATT status
 * before the post.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.os.Handler;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the platform's GATT callbacks and hands them, on the given Handler's thread, to every
 * GattListener as success or failure calls keyed by service and characteristic UUIDs. Listeners
 * may be added or removed while an event is being dispatched.
 */
class BluetoothGattCallbackTranslator extends BluetoothGattCallback {

    /**
     * Each event is posted as a separate Runnable, so listeners see events in the order the
     * platform delivered them, on the Handler's looper thread.
     */
    private final Handler mHandler;
    /**
     * Iteration walks a snapshot of the list, so add or remove during a loop throws nothing and
     * takes effect from the next event.
     */
    private final List<GattListener> mListeners = new CopyOnWriteArrayList<>();

    BluetoothGattCallbackTranslator(Handler handler) {
        mHandler = handler;
    }

    void addListener(GattListener listener) {
        mListeners.add(listener);
    }

    /**
     * Returns false when the listener was not registered.
     */
    boolean removeListener(GattListener listener) {
        return mListeners.remove(listener);
    }

    /**
     * A single-method interface so that each callback below can state its listener call as a
     * lambda.
     */
    private interface Dispatch {
        void to(GattListener listener);
    }

    /**
     * The listener list is read when the Runnable runs, not when the callback arrives. A listener
     * added in between still receives the event.
     */
    private void dispatch(final Dispatch dispatch) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (GattListener listener : mListeners) {
                    dispatch.to(listener);
                }
            }
        });
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, final int status, final int newState) {
        dispatch(l -> l.onConnectionStateChange(status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, final int status) {
        dispatch(l -> l.onServicesDiscovered(status));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
        // The UUIDs and value are copied into final locals on the callback thread because the
        // lambda runs later on the Handler thread.
        final UUID service = characteristic.getService().getUuid();
        final UUID uuid = characteristic.getUuid();
        final byte[] value = characteristic.getValue();
        // Only GATT_SUCCESS counts as success; every other status goes to the failure call with
        // the raw status.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            dispatch(l -> l.onCharacteristicReadSuccess(service, uuid, value));
        } else {
            dispatch(l -> l.onCharacteristicReadFailure(service, uuid, status));
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, final int status) {
        final UUID service = characteristic.getService().getUuid();
        final UUID uuid = characteristic.getUuid();
        final byte[] value = characteristic.getValue();
        if (status == BluetoothGatt.GATT_SUCCESS) {
            dispatch(l -> l.onCharacteristicWriteSuccess(service, uuid, value));
        } else {
            dispatch(l -> l.onCharacteristicWriteFailure(service, uuid, status));
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        final UUID service = characteristic.getService().getUuid();
        final UUID uuid = characteristic.getUuid();
        final byte[] value = characteristic.getValue();
        dispatch(l -> l.onCharacteristicChanged(service, uuid, value));
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, final int status) {
        // A descriptor has no direct service, so the service UUID is reached through its
        // characteristic.
        final BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
        final UUID service = characteristic.getService().getUuid();
        final UUID uuid = characteristic.getUuid();
        final UUID descriptorUuid = descriptor.getUuid();
        final byte[] value = descriptor.getValue();
        if (status == BluetoothGatt.GATT_SUCCESS) {
            dispatch(l -> l.onDescriptorWriteSuccess(service, uuid, descriptorUuid, value, value));
        } else {
            dispatch(l -> l.onDescriptorWriteFailure(service, uuid, descriptorUuid, status));
        }
    }
}
