/*
 * Requests a change of BLE connection priority as a queued operation. The request has no
 * completion event, so completion is signalled on the handler a fixed delay after the request is
 * accepted. When there is no connection, or when requestConnectionPriority refuses the request,
 * run returns false and never calls the callback.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

class ConnectionPriorityOp implements GattQueueOp {
    /**
     * Milliseconds to wait after an accepted request before the queue is told the operation is
     * done.
     */
    private static final long COMPLETION_TIME = 1000; // Time the request takes to be completed
    private final int mPriority;
    private final Handler mHandler;

    ConnectionPriorityOp(int priority, Handler handler) {
        mPriority = priority;
        mHandler = handler;
    }

    @Override
    public boolean run(BluetoothGatt serviceDiscovery, boolean connected,
            final CompleteCallback completeCallback) {
        if (!connected) {
            return false;
        }
        final String priorityStr = priorityString(mPriority);
        Logger.d(Logger.Topic.TRAFFIC, "Requesting connection priority change " + priorityStr);
        // A true result only means the request was accepted, not that the new priority is in
        // effect. That is why completion is delayed.
        boolean result = serviceDiscovery.requestConnectionPriority(mPriority);
        if (result) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Logger.d(Logger.Topic.TRAFFIC,
                            "Connection priority change to " + priorityStr + " completed");
                    completeCallback.onCompleted();
                }
            }, COMPLETION_TIME);
        } else {
            Logger.e(Logger.Topic.TRAFFIC, "Connection priority change not started");
        }
        return result;
    }

    /**
     * Maps the priority constants to log labels that include their numeric values. Any other value
     * is shown raw, for example 7 gives "Unknown (7)".
     */
    private static String priorityString(int priority) {
        switch (priority) {
        case BluetoothGatt.CONNECTION_PRIORITY_HIGH:
            return "High (1)";
        case BluetoothGatt.CONNECTION_PRIORITY_BALANCED:
            return "Balanced (0)";
        case BluetoothGatt.CONNECTION_PRIORITY_LOW_POWER:
            return "Low power (2)";
        default:
            return "Unknown (" + priority + ")";
        }
    }
}
