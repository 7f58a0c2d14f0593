/*
 * Drives one connection attempt to a finished Device task. On connect it starts service discovery
 * under a 10-second timeout. When services are discovered it asks the BluetoothManager to build a
 * Device and settles the task with that device or a DeviceException. A disconnect with status 133
 * or 22 schedules a reconnect while retries remain, and a REFRESH_REQUIRED failure triggers a
 * single service refresh followed by a delayed rediscovery. All timers run on one handler. When
 * the task completes, the pending timeout and retry are removed and this listener detaches from
 * the gatt.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;

import androidx.core.os.HandlerCompat;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.TimeUnit;

/**
 * Callback handling initial connection to device to prepare for gathering service and
 * characteristic information.
 */
class GattConnectCallback extends BaseGattListener {

    private final SerializedGatt mGatt;
    private final BluetoothManager mBluetoothManager;
    private final BluetoothDevice mBluetoothDevice;
    private final TaskCompletionSource<Device> mCompletion;
    /**
     * Tags the posted discovery timeouts so that removeCallbacksAndMessages with this token
     * cancels only them, not the retry runnable.
     */
    private final Object mDiscoveryTimeoutToken = new Object();
    /**
     * A Handler created with no arguments binds to the looper of the constructing thread, so the
     * constructor must run on a thread that has one.
     */
    private final Handler mHandler;

    private final long mRetryDelay;
    /**
     * Counts down once per retriable disconnect; see retry.
     */
    private int mRetriesLeft;
    /**
     * Set once a refresh has been issued, so a second REFRESH_REQUIRED fails the task instead of
     * looping.
     */
    private boolean mServicesRefreshed;
    private final Context mContext;

    GattConnectCallback(Context context, BluetoothManager bm, BluetoothDevice btDevice,
            SerializedGatt gatt, CancellationToken token, int retriesLeft, long retryDelay) {
        mContext = context;
        mBluetoothManager = bm;
        mBluetoothDevice = btDevice;
        mGatt = gatt;
        // The listener is registered at construction so that connection events reach this object
        // from the first connect onward.
        mGatt.addListener(this);
        mRetriesLeft = retriesLeft;
        mRetryDelay = retryDelay;
        mHandler = new Handler();

        // On completion, remove ourselves from gatt and make sure timer is canceled
        mCompletion = new TaskCompletionSource<>(token);
        // Runs on any outcome, including cancellation through the token. It clears pending timers
        // so that a late timeout or reconnect does not act on a finished attempt.
        mCompletion.getTask().addOnCompleteListener(new OnCompleteListener<Device>() {
            @Override
            public void onComplete(Task<Device> task) {
                mHandler.removeCallbacksAndMessages(mDiscoveryTimeoutToken);
                mHandler.removeCallbacks(mRetryRunnable);
                mGatt.removeListener(GattConnectCallback.this);
            }
        });
    }

    /**
     * Callers observe the connect result through this task; it is settled only by this class.
     */
    Task<Device> task() {
        return mCompletion.getTask();
    }

    @Override
    public void onConnectionStateChange(int status, int newState) {
        Logger.d(Logger.Topic.DEVICE, "onConnectionStateChange " + status + " " + newState);
        // Connection states other than connected and disconnected are ignored.
        switch (newState) {
        case BluetoothProfile.STATE_CONNECTED:
            Logger.d(Logger.Topic.DEVICE, "Connected to " + mBluetoothDevice.getAddress()
                    + ", starting service discovery");
            // Queue the timeout on connect; a refresh queues its own before the service
            // discovery is restarted
            HandlerCompat.postDelayed(mHandler, new Runnable() {
                @Override
                public void run() {
                    Logger.e(Logger.Topic.DEVICE, "Service discovery timed out");
                    mCompletion.setException(DeviceException.timeout());
                }
            }, mDiscoveryTimeoutToken, TimeUnit.SECONDS.toMillis(10));
            // Discovery starts after the timeout is queued, so a missing services callback still
            // ends the task.
            mGatt.discoverServices();
            break;
        case BluetoothProfile.STATE_DISCONNECTED:
            // Status 133 and 22 lead to a retry, any other status fails the connection
            if (status == 133 || status == 22) {
                // Drops any pending discovery timeout so it cannot fire during the retry delay.
                // The next connect queues a fresh one.
                mHandler.removeCallbacksAndMessages(mDiscoveryTimeoutToken);
                retry();
            } else {
                mCompletion.setException(DeviceException.disconnectedByDevice());
            }
            break;
        }
    }

    @Override
    public void onServicesDiscovered(int status) {
        // Any discovery result, whatever its status, cancels the timeout before the device is
        // built.
        mHandler.removeCallbacksAndMessages(mDiscoveryTimeoutToken);
        StringBuilder builder = new StringBuilder("Services: ");
        for (BluetoothGattService service : mGatt.getServices()) {
            builder.append(service.getUuid());
        }
        Logger.d(Logger.Topic.DEVICE, "Discovered services for "
                + mBluetoothDevice.getName() + " "
                + mBluetoothDevice.getAddress()
                + ": " + builder.toString());

        Device device;
        try {
            // A null result means no factory matched the discovered services and is turned into
            // noMatchingDeviceTypesFound below.
            device = mBluetoothManager.instantiateDevice(mGatt, mGatt.getDevice());
        } catch (DeviceException e) {
            Logger.e(Logger.Topic.DEVICE, "Could not instantiate device: " + e.getMessage());

            // For example, a first REFRESH_REQUIRED sets the flag and refreshes, while a second
            // one after rediscovery falls through and fails the task.
            if (e.code() == DeviceException.REFRESH_REQUIRED && !mServicesRefreshed) {
                // Refresh only once here.
                mServicesRefreshed = true;
                refreshServices();
            } else {
                mCompletion.setException(e);
            }
            return;
        }

        if (device == null) {
            DeviceException e = DeviceException.noMatchingDeviceTypesFound();
            Logger.e(Logger.Topic.DEVICE, "Could not instantiate device: " + e.getMessage());
            mCompletion.setException(e);
        } else {
            mCompletion.setResult(device);
        }
    }

    /**
     * Flushes the cached services, waits 5 seconds, then rediscovers under a new 10-second
     * timeout, so the path can take up to 15 seconds.
     */
    private void refreshServices() {
        Logger.d(Logger.Topic.DEVICE, "Refreshing services");
        mGatt.refreshServices();
        // Re-issue service discovery after a delay to allow refresh to process
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HandlerCompat.postDelayed(mHandler, new Runnable() {
                    @Override
                    public void run() {
                        Logger.e(Logger.Topic.DEVICE, "Service discovery timed out");
                        // trySetException leaves an already-settled task untouched instead of
                        // throwing, so a timeout that fires after completion is harmless.
                        mCompletion.trySetException(DeviceException.timeout());
                    }
                }, mDiscoveryTimeoutToken, TimeUnit.SECONDS.toMillis(10));
                mGatt.discoverServices();
            }
        }, 5000);
    }

    private void retry() {
        // The post-decrement allows exactly mRetriesLeft reconnects. With 2, the first two
        // retriable disconnects each schedule one (2 to 1, then 1 to 0), and the third fails the
        // task.
        if (mRetriesLeft-- > 0) {
            Logger.d(Logger.Topic.DEVICE,
                    "Retrying connect in " + mRetryDelay + " milliseconds");
            // Posted without the timeout token, so the discovery timeout removal leaves a pending
            // retry in place; task completion removes it.
            mHandler.postDelayed(mRetryRunnable, mRetryDelay);
        } else {
            mCompletion.setException(DeviceException.disconnectedByDevice());
        }
    }

    /**
     * Kept in a field so that task completion can remove it by identity.
     */
    private final Runnable mRetryRunnable = new Runnable() {
        @Override
        public void run() {
            // Disconnecting first tears down the failed link before a new connect is issued with
            // the same context and device.
            mGatt.disconnect();
            mGatt.connect(mContext, mBluetoothDevice);
        }
    };
}
