/*
 * Serializes BLE GATT operations on one BluetoothGatt connection so that only one runs at a time.
 * Reads, writes, notification changes and priority requests are wrapped as GattQueueOp objects and
 * appended to a FIFO queue, and processQueue starts them. The busy flag stays set until the
 * running op calls back through mQueueOpCompleted, which clears the flag and starts the next op.
 * The callback translator receives the platform GATT events. An internal listener tracks the
 * connected state and restarts the queue once service discovery reports back. The connect
 * overloads create or reopen the connection, while disconnect closes it and drops the gatt, which
 * pauses the queue until a new one exists.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("UnusedReturnValue")
public class SerializedGatt {
    private static final String TAG = SerializedGatt.class.getSimpleName();

    // Gatt Callback
    private final BluetoothGattCallbackTranslator mCallbackTranslator;

    /**
     * Pending operations in FIFO order; they stay here while there is no gatt, because
     * processQueue returns early then.
     */
    private final Queue<GattQueueOp> mQueue = new LinkedList<>();
    /**
     * True from the moment an op is started until it reports completion; the compareAndSet in
     * processQueue makes this the single gate for starting an op.
     */
    private final AtomicBoolean mBusy = new AtomicBoolean(false);

    /**
     * Passed to each running op; calling it releases the busy flag and starts the next queued op,
     * so an op that never calls it stalls the whole queue.
     */
    private final GattQueueOp.CompleteCallback mQueueOpCompleted = new GattQueueOp.CompleteCallback() {
        @Override
        public void onCompleted() {
            mBusy.set(false);
            processQueue();
        }
    };

    /**
     * Created with the Looper of the constructing thread, so the constructor must run on a thread
     * that has one; both the translator and ConnectionPriorityOp receive this handler.
     */
    private final Handler mHandler;

    private BluetoothGatt mGatt;
    /**
     * Written only by the internal listener and by disconnect; its value is handed to each op when
     * that op starts.
     */
    private boolean mConnected;

    public SerializedGatt() {
        mHandler = new Handler();
        mCallbackTranslator = new BluetoothGattCallbackTranslator(mHandler);
        mCallbackTranslator.addListener(new BaseGattListener() {
            @Override
            public void onConnectionStateChange(int status, int newState) {
                // Any state other than STATE_CONNECTED, including connecting, clears the flag.
                mConnected = newState == BluetoothProfile.STATE_CONNECTED;
            }

            // Restarts the queue whatever the discovery status is, so ops queued before discovery
            // start now.
            @Override
            public void onServicesDiscovered(final int status) {
                /*
                    services are available you can proceed with the BLE reads/writes
                */

                processQueue();
            }
        });
    }

    public void addListener(final GattListener gattListener) {
        mCallbackTranslator.addListener(gattListener);
    }

    public boolean removeListener(final GattListener gattListener) {
        return mCallbackTranslator.removeListener(gattListener);
    }

    /**
     * Creates a connection only when no gatt exists; with an existing gatt the device argument is
     * ignored and nothing happens, apart from a warning when already connected.
     */
    public void connect(final Context context, final BluetoothDevice device) {
        if (mGatt == null) {
            mGatt = connectGatt(context, device);
        } else if (mConnected) {
            LogInstrumentation.w(TAG, "Connection already open");
        }
    }

    /**
     * Reconnects the existing gatt after a link loss; throws IllegalStateException if
     * connect(context, device) never created one or disconnect has dropped it.
     */
    public void connect() {
        if (mGatt == null) {
            throw new IllegalStateException("");
        }

        if (!mConnected) {
            mGatt.connect();
        } else {
            LogInstrumentation.e(TAG, "Connection already open");
        }
    }

    /**
     * Closes and releases the gatt, so a later connection needs the two-argument connect; queued
     * ops are not cleared.
     */
    public void disconnect() {
        if (mGatt != null) {
            mConnected = false;
            mGatt.disconnect();
            mGatt.close();
            mGatt = null;
        }
    }

    BluetoothDevice getDevice() {
        if (mGatt == null) {
            return null;
        }

        return mGatt.getDevice();
    }

    /**
     * Does nothing without a gatt; the result arrives through onServicesDiscovered, which also
     * restarts the queue.
     */
    void discoverServices() {
        if (mGatt == null) {
            return;
        }

        mGatt.discoverServices();
    }

    /**
     * Returns an empty list rather than null when there is no gatt or the link is down.
     */
    public List<BluetoothGattService> getServices() {
        if (mGatt == null || !mConnected) {
            LogInstrumentation.w(TAG, "Not connected");
            return Collections.emptyList();
        }

        return mGatt.getServices();
    }

    public BluetoothGattService getService(UUID serviceId) {
        if (mGatt == null || !mConnected) {
            LogInstrumentation.w(TAG, "Not connected");
            return null;
        }

        return mGatt.getService(serviceId);
    }

    /**
     * Queues a read keyed by the service and characteristic UUIDs; characteristic and its parent
     * service must be non-null because both are dereferenced here.
     */
    public void readCharacteristic(final BluetoothGattCharacteristic characteristic) {
        queueOp(new CharacteristicOp(characteristic.getService().getUuid(), characteristic.getUuid(),
            mCallbackTranslator));
    }

    public void writeCharacteristic(final UUID serviceId, final UUID characteristicId, final byte[] value) {
        queueOp(new CharacteristicOpWrite(serviceId, characteristicId, value, mCallbackTranslator));
    }

    public void setCharacteristicNotification(final BluetoothGattCharacteristic characteristic, final boolean enabled) {
        queueOp(new CharacteristicOpNotify(characteristic.getService().getUuid(), characteristic.getUuid(), enabled,
            mCallbackTranslator));
    }

    /**
     * Goes through the same queue as the GATT ops, so it waits for any running op to finish first.
     */
    public void requestConnectionPriority(final int priority) {
        queueOp(new ConnectionPriorityOp(priority, mHandler));
    }

    /**
     * Calls the method named refresh on the gatt by reflection; a missing method, an access
     * failure or an exception thrown inside it is only logged as a warning.
     */
    public void refreshServices() {
        if (mGatt == null) {
            return;
        }

        try {
            final Method refresh = mGatt.getClass().getMethod("refresh");
            refresh.invoke(mGatt);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            LogInstrumentation.w(TAG, "Refresh services failed");
        }
    }

    /**
     * autoConnect is false and the LE transport is forced; on Android O and later the 1M PHY is
     * requested and a null handler is passed.
     */
    private BluetoothGatt connectGatt(final Context context, final BluetoothDevice device) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? device
            .connectGatt(context, false, mCallbackTranslator, BluetoothDevice.TRANSPORT_LE,
                BluetoothDevice.PHY_LE_1M_MASK, null)
            : device.connectGatt(context, false, mCallbackTranslator, BluetoothDevice.TRANSPORT_LE);
    }

    private void queueOp(final GattQueueOp op) {
        mQueue.add(op);
        processQueue();
    }

    /**
     * Example: with ops A and B queued and nothing busy, A is polled and run; if A.run returns
     * true, busy stays set until A completes, and then this runs again for B. With an empty queue
     * the poll gives null and busy is simply released.
     */
    private void processQueue() {
        if (mGatt == null) {
            return;
        }

        if (mBusy.compareAndSet(false, true)) {
            final GattQueueOp op = mQueue.poll();
            // If op.run returns false, that op has already been polled off the queue. Busy is
            // released, and the next queued op is started at once.
            final boolean started = op != null && op.run(mGatt, mConnected, mQueueOpCompleted);

            if (!started) {
                mBusy.set(false);
                if (op != null) {
                    processQueue();
                }
            }
        }
    }
}
