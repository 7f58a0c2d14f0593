package com.tellalin.blecore;

import android.bluetooth.BluetoothGatt;

/**
 * A class that encapsulates a GATT operation to be run in a serialized
 * manner so that only one operation can go at a time.
 * <p>
 * The operation must only invoke the finishCallback upon success or failure,
 * not both. If the
 * operation fails on run(), it may return false and NOT invoke
 * onCompleted(). Regardless, the run() implementation MUST
 * remove the gattCallback listener when the operation completes from the
 * MultiGattCallback.
 */
interface GattQueueOp {

    /**
     * A callback invoked by a GATT operation to indicate completion.
     */
    interface CompleteCallback {

        /**
         * Invoked when an operation has completed.
         */
        void onCompleted();
    }

    /**
     * Runs the given GATT operation. When the operation has been completed, regardless
     * whether it is successful or unsuccessful, the {@link CompleteCallback} should be notified.
     *
     * @param gatt       the handle of the serialized GATT server
     * @param connected  whether or not the peripheral is connected.
     * @param completeCallback the {@link CompleteCallback} to notify upon success/failure of the
     *                   operation.
     * @return true if the operation started successfully and false otherwise.
     */
    boolean run(BluetoothGatt gatt, boolean connected, CompleteCallback completeCallback);
}
