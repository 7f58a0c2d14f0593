/*
 * Manages one BLE session with a single BluetoothDevice. open() creates a SessionStarter, which
 * connects its own SerializedGatt, watches for an early link drop, checks or performs bonding and
 * initialises the Device; only then does onSessionOpened hand that gatt and device to the session.
 * mSessionStarter is non-null while an open is in progress, and mGatt is non-null once the open
 * has succeeded. close(), an adapter-off broadcast and a link drop all end by stopping the Device,
 * disconnecting the gatt and reporting sessionClosed, while failures during open report
 * sessionError instead. Results go to the SessionDelegate, the optional SessionBondingDelegate and
 * the EventBus as opened and closed events.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import com.tellalin.blecore.eventbus.EventBus;
import com.tellalin.blecore.eventbus.SessionClosedEvent;
import com.tellalin.blecore.eventbus.SessionOpenedEvent;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.EnumSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import static com.tellalin.blecore.Logger.Topic.DEVICE;
import static com.tellalin.blecore.Logger.Topic.SESSION;

class BtSession implements Session {

    // Retry settings for the BLE connect.
    private static final long CONNECT_RETRY_DELAY = 1000;
    /**
     * Passed by open() to the connect. A retry count of Integer.MAX_VALUE instead marks the
     * attempt as a reconnect in SessionStarter.connect, which lengthens device init.
     */
    private static final int CONNECT_RETRIES = 1;

    private final Context mContext;
    private final BluetoothManager mBluetoothManager;
    private final BluetoothDevice mBluetoothDevice;

    /**
     * The started Device. It is set on success, by onBondingRequired and by onError so that
     * stopDevice has something to stop, and stopDevice clears it.
     */
    private Device mDevice;
    /**
     * Non-null after a successful open, and briefly inside onError, so it doubles as the "session
     * is open" flag for open(), close() and the pass-through calls.
     */
    private SerializedGatt mGatt;
    private SessionDelegate mSessionDelegate;
    private SessionBondingDelegate mBondingDelegate;
    /**
     * Non-null while an open is in progress; close(), onSessionOpened and SessionStarter.onError
     * clear it.
     */
    private SessionStarter mSessionStarter;
    /**
     * Registered by the first open() and unregistered by close(); the adapter turning off closes
     * the session.
     */
    private BroadcastReceiver mBluetoothStateReceiver;

    BtSession(Context context,
              BluetoothManager bluetoothManager,
              BluetoothDevice bluetoothDevice) {

        mContext = context;
        mBluetoothManager = bluetoothManager;
        mBluetoothDevice = bluetoothDevice;
    }

    @Override
    public void callback(SessionDelegate listener) {
        mSessionDelegate = listener;
    }

    @Override
    public SessionDelegate callback() {
        return mSessionDelegate;
    }

    @Override
    public void bondingDelegate(SessionBondingDelegate bondingDelegate) {
        mBondingDelegate = bondingDelegate;
    }

    @Override
    public SessionBondingDelegate bondingDelegate() {
        return mBondingDelegate;
    }

    @Override
    public void open() {
        open(CONNECT_RETRIES);
    }

    @Override
    public void open(int connectRetries) {
        // Already open, so no new connect is made, but the delegate is told again so that a
        // repeated open() still gets its sessionConnected.
        if (mGatt != null) {
            Logger.d(SESSION, "Session already open to " + mBluetoothDevice.getAddress());
            if (mSessionDelegate != null) {
                mSessionDelegate.sessionConnected(this);
            }
            return;
        }

        // Registered before the in-progress check, so the adapter-off watch also covers the
        // connecting phase.
        if (mBluetoothStateReceiver == null) {
            mBluetoothStateReceiver = new BroadcastReceiver() {
                @Override 
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                        // Only STATE_OFF acts; other states, and a missing extra (read as -1), are
                        // ignored.
                        if (state == BluetoothAdapter.STATE_OFF) {
                            Logger.d(SESSION, "Bluetooth turned off");
                            close();
                        }
                    }
                }
            };
            mContext.registerReceiver(mBluetoothStateReceiver,
                    new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        }

        // A second open() during connecting is dropped, and the pending starter reports the
        // result.
        if (mSessionStarter != null) {
            Logger.d(SESSION, "Session already opening to " + mBluetoothDevice.getAddress());
            return;
        }

        mSessionStarter = new SessionStarter();
        mSessionStarter.connect(connectRetries);
    }

    @Override
    public void close() {
        if (mBluetoothStateReceiver != null) {
            mContext.unregisterReceiver(mBluetoothStateReceiver);
            mBluetoothStateReceiver = null;
        }

        // The field is cleared before cancel() runs. An open in progress returns here because its
        // cancel reports sessionError instead of sessionClosed.
        SessionStarter sessionStarter = mSessionStarter;
        mSessionStarter = null;

        if (sessionStarter != null) {
            Logger.d(SESSION, "Cancelling session open with " + mBluetoothDevice.getAddress());
            sessionStarter.cancel();
            return;
        }

        // With neither a gatt nor a device left there is nothing to close, and no sessionClosed is
        // reported.
        if (mGatt == null && mDevice == null) {
            return;
        }

        Logger.d(SESSION, "Closing session with " + mBluetoothDevice.getAddress());

        // Detached now so a link drop while stopping does not also report sessionClosed.
        if (mGatt != null) {
            mGatt.removeListener(mGattListener);
        }

        // Wait for the device to stop, if Bluetooth is enabled.
        Task<?> stopTask = mBluetoothManager.bluetoothEnabled()
                ? stopDevice() : Tasks.forResult(null);

        // The gatt is disconnected and sessionClosed reported only after the stop task finishes,
        // whatever its outcome, so the link stays up while the device stops.
        stopTask.addOnCompleteListener(new OnCompleteListener() {
            @Override public void onComplete(Task task) {
                disconnectGatt();
                onSessionClosed(BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    @Override
    public void requestConnectionPriority(int connectionPriority) {
        // Ignored unless a session is open; the request is not kept for a later open.
        if (mGatt != null) {
            mGatt.requestConnectionPriority(connectionPriority);
        }
    }

    @Override
    public void refreshServices() {
        if (mGatt != null) {
            mGatt.refreshServices();
        }
    }

    @Override
    public Device device() {
        return mDevice;
    }

    /**
     * mDevice is cleared first, so a second caller gets an already-completed task and the device
     * is not stopped twice. The stop uses a fresh token that nothing cancels.
     */
    private Task<?> stopDevice() {
        Device device = mDevice;
        if (device != null) {
            mDevice = null;
            Logger.d(DEVICE, "Stopping device " + mBluetoothDevice.getAddress());
            return device.stop(new CancellationTokenSource().getToken());
        }
        return Tasks.forResult(null);
    }

    /**
     * Clears the field before disconnecting so that later checks of mGatt see the session as gone.
     * Removing the listener keeps the disconnect this causes from re-entering mGattListener.
     */
    private void disconnectGatt() {
        SerializedGatt gatt = mGatt;
        mGatt = null;
        if (gatt != null) {
            gatt.removeListener(mGattListener);
            gatt.disconnect();
        }
    }

    /**
     * Called when the device needs bonding but is not in bonding mode. It keeps the device so it
     * can be stopped later, asks the bonding delegate to act, then waits for bonding mode through
     * the starter. Without a delegate the open fails with bondingFailed.
     */
    private void onBondingRequired(Device device) {
        Logger.d(DEVICE, "Bonding required");
        mDevice = device;
        if (mBondingDelegate == null) {
            Logger.e(DEVICE, "Bonding required but bonding delegate is not set");
            mSessionStarter.onError(DeviceException.bondingFailed(), device);
            return;
        }
        mBondingDelegate.bondingRequired(this);

        SessionStarter sessionStarter = mSessionStarter;
        if (sessionStarter == null) {
            throw new IllegalStateException();
        }
        sessionStarter.bondWhenReady(device);
    }

    private void onBondingInProgress() {
        if (mBondingDelegate != null) {
            mBondingDelegate.bondingInProgress(this);
        }
    }

    /**
     * Moves the starter's gatt and device into the session and attaches mGattListener; from then
     * on a link drop reports sessionClosed rather than sessionError.
     */
    private void onSessionOpened(SerializedGatt gatt, Device device) {
        Logger.d(DEVICE, "Session opened");
        mGatt = gatt;
        mDevice = device;
        mSessionStarter = null;
        mGatt.addListener(mGattListener);
        if (mSessionDelegate != null) {
            mSessionDelegate.sessionConnected(this);
        }
        EventBus.getInstance().emit(new SessionOpenedEvent(mBluetoothDevice.getAddress()));
    }

    private void onSessionClosed(int status) {
        if (mSessionDelegate != null) {
            mSessionDelegate.sessionClosed(status);
        }
        EventBus.getInstance().emit(new SessionClosedEvent(mBluetoothDevice.getAddress()));
    }

    /**
     * Returns a task that fails with disconnectedByDevice when the link drops with a non-success
     * status. It never succeeds, so it normally ends by cancellation through the token, and its
     * listener is removed however it ends.
     */
    private static Task<Void> monitorDisconnect(SerializedGatt gatt, CancellationToken cancellationToken) {
        final TaskCompletionSource<Void> disconnectSource =
                new TaskCompletionSource<>(cancellationToken);

        final BaseGattListener listener = new BaseGattListener() {
            @Override public void onConnectionStateChange(int status, int newState) {
                // A disconnect reported with GATT_SUCCESS does not count as a failure here.
                if (newState == BluetoothGatt.STATE_DISCONNECTED && status != BluetoothGatt.GATT_SUCCESS) {
                    disconnectSource.setException(DeviceException.disconnectedByDevice());
                }
            }
        };
        gatt.addListener(listener);

        return disconnectSource.getTask().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override public void onComplete(Task<Void> task) {
                gatt.removeListener(listener);
            }
        });
    }

    /**
     * Starts OS bonding with createBond and completes once the device is bonded, seen either by
     * the bond-state broadcast or by polling. The task fails with bondingFailed on any other final
     * state or when polling runs out, and the token cancels it.
     */
    private static Task<Void> bondDevice(Context context, BluetoothDevice bluetoothDevice, CancellationToken cancellationToken) {
        final Context fContext = context;
        final TaskCompletionSource<Void> bondingSource = new TaskCompletionSource<>(cancellationToken);
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                // The extra defaults to BOND_NONE, so a broadcast without it counts as a failure;
                // BOND_BONDING is an intermediate state and is ignored.
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                Logger.d(SESSION, "Session bonding state changed: " + state);
                if (state == BluetoothDevice.BOND_BONDED) {
                    // trySet is used because the broadcast and the poll may both try to finish the
                    // same source, and only the first attempt takes effect.
                    bondingSource.trySetResult(null);
                } else if (state != BluetoothDevice.BOND_BONDING) {
                    bondingSource.trySetException(DeviceException.bondingFailed());
                }
            }
        };

        // Also poll the bond state, in case the broadcast does not arrive.
        Handler handler = new Handler();
        Runnable runnable;
        final OnTokenCanceledListener cancelHandler;
        runnable = new Runnable() {
            // Polls once a second. The first check comes 1 s after start and remaining counts down
            // from 10, so the eleventh unbonded check, about 11 s in, fails the bond.
            private int remaining = 10;
            @Override public void run() {
                if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                    Logger.d(SESSION, "Bonding successful " + bluetoothDevice.getAddress());
                    bondingSource.trySetResult(null);
                } else {
                    if (remaining-- > 0) {
                        handler.postDelayed(this, 1000);
                    } else {
                        bondingSource.trySetException(DeviceException.bondingFailed());
                    }
                }
            }
        };
        // Removes the pending poll. It runs on token cancel, and is also called directly when the
        // task ends for any reason.
        cancelHandler = new OnTokenCanceledListener() {
            @Override public void onCanceled() {
                handler.removeCallbacks(runnable);
            }
        };
        cancellationToken.onCanceledRequested(cancelHandler);
        handler.postDelayed(runnable, 1000);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        // The receiver is registered before createBond so that an early state change is not
        // missed.
        context.registerReceiver(receiver, filter);

        Logger.d(SESSION, "Session starting bonding to " + bluetoothDevice.getAddress());
        bluetoothDevice.createBond();

        // This cleanup runs on success, failure and cancellation alike: the receiver is
        // unregistered and polling stops.
        return bondingSource.getTask().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override public void onComplete(Task<Void> task) {
                fContext.unregisterReceiver(receiver);
                cancelHandler.onCanceled();
            }
        });
    }

    /**
     * Attached only while a session is open. On a disconnect the device is stopped and the gatt
     * released, and then sessionClosed carries the link's status.
     */
    private final GattListener mGattListener = new BaseGattListener() {
        @Override public void onConnectionStateChange(final int status, int newState) {
            if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                Logger.d(DEVICE, "Device " + mBluetoothDevice.getAddress() + " disconnected");
                stopDevice().addOnCompleteListener(new OnCompleteListener() {
                    @Override public void onComplete(Task task) {
                        disconnectGatt();
                        onSessionClosed(status);
                    }
                });
            }
        }
    };

    /**
     * Runs one open attempt on its own SerializedGatt, which becomes the session's gatt only on
     * success. mCancellationSource cancels the whole attempt, while the separate monitor source
     * lets the early-disconnect watch stop on success without cancelling anything else.
     */
    private class SessionStarter {

        private final SerializedGatt mGatt;
        private final CancellationTokenSource mCancellationSource;
        private final CancellationTokenSource mMonitorDisconnectCancellationSource;

        private boolean mIsReconnect;

        SessionStarter() {
            mGatt = new SerializedGatt();
            mCancellationSource = new CancellationTokenSource();
            mMonitorDisconnectCancellationSource = new CancellationTokenSource();
            mCancellationSource.getToken().onCanceledRequested(new OnTokenCanceledListener() {
                @Override public void onCanceled() {
                    // stop disconnect monitor immediately on cancel.
                    mMonitorDisconnectCancellationSource.cancel();
                }
            });
        }

        void connect(int retries) {
            if (mCancellationSource.getToken().isCancellationRequested()) {
                return;
            }

            Logger.d(SESSION, "Opening session with " + mBluetoothDevice.getAddress());

            // Integer.MAX_VALUE retries marks a reconnect, which initDevice answers with an extra
            // delay and a longer timeout.
            mIsReconnect = retries == Integer.MAX_VALUE;

            GattConnectCallback callback = new GattConnectCallback(mContext,
                    mBluetoothManager,
                    mBluetoothDevice,
                    mGatt,
                    mCancellationSource.getToken(),
                    retries,
                    CONNECT_RETRY_DELAY);

            callback.task()
                    .addOnCompleteListener(new OnCompleteListener<Device>() {
                        @Override public void onComplete(Task<Device> task) {
                            // A cancelled connect is left to whoever cancelled it; a real failure
                            // first cancels the rest of the attempt, then reports.
                            if (task.isSuccessful()) {
                                onDeviceConnected(task.getResult());
                            } else if (!task.isCanceled()) {
                                mCancellationSource.cancel();
                                onError((DeviceException) task.getException(), mDevice);
                            }
                        }
                    });

            // Cancelling the attempt disconnects the starter's gatt.
            mCancellationSource.getToken().onCanceledRequested(new OnTokenCanceledListener() {
                @Override public void onCanceled() {
                    mGatt.disconnect();
                }
            });

            mGatt.connect(mContext, mBluetoothDevice);
        }

        /**
         * Reports the cancel as sessionError. Task listeners that check isCanceled then skip their
         * own reports, so they add no second report.
         */
        void cancel() {
            mCancellationSource.cancel();
            onError(DeviceException.cancelled(), mDevice);
        }

        /**
         * Only success continues, and it leads to bonding.
         */
        void bondWhenReady(final Device device) {
            device.bondingModeReady(mCancellationSource.getToken())
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override public void onSuccess(Void result) {
                bondingModeReady(device);
                }
            });
        }

        /**
         * Tells the bonding delegate that bonding is under way, bonds the gatt's device, and
         * initialises the Device once the bond is made.
         */
        private void bondingModeReady(final Device device) {
            onBondingInProgress();
            bondDevice(mContext,
                    mGatt.getDevice(),
                    mCancellationSource.getToken()).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        initDevice(device);
                    } else if (!task.isCanceled()) {
                        // A cancelled task is ignored because cancel() already reports the error.
                        onError((DeviceException) task.getException(), device);
                    }
                }
            });
        }

        private void onDeviceConnected(final Device device) {
            // Watches for a link drop during bonding and init; any failure it reports cancels the
            // attempt.
            monitorDisconnect(mGatt, mMonitorDisconnectCancellationSource.getToken())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override public void onComplete(Task<Void> task) {
                    if (!task.isSuccessful() && !task.isCanceled()) {
                        mCancellationSource.cancel();
                        onError((DeviceException) task.getException(), device);
                    }
                }
            });

            // If the OS already holds a bond, the device is not asked. The result is treated as
            // PAIRED, which lacks REQUIRED, so the attempt goes straight to init.
            Task<Set<BondingState>> bondingTask = mGatt.getDevice().getBondState() == BluetoothDevice.BOND_BONDED ?
                    Tasks.forResult(EnumSet.of(BondingState.PAIRED)) :
                    device.bondingState(mCancellationSource.getToken());

            bondingTask.addOnSuccessListener(new OnSuccessListener<Set<BondingState>>() {
                @Override public void onSuccess(Set<BondingState> bondingState) {
                    // REQUIRED with ENABLED means bonding mode is already on, so bonding starts
                    // now; REQUIRED alone goes through the bonding delegate first.
                    if (bondingState.contains(BondingState.REQUIRED)) {
                        if (bondingState.contains(BondingState.ENABLED)) {
                            bondingModeReady(device);
                        } else {
                            onBondingRequired(device);
                        }
                        return;
                    }

                    initDevice(device);
                }
            });
        }

        private void initDevice(final Device device) {
            Task<Void> connectDelay;
            long deviceInitTimeoutScaleSecs;
            // A reconnect waits 3 s before init and gets a 33 s timeout, which is the usual 30 s
            // plus the delay, because the timeout is created before the delay runs.
            if (mIsReconnect) {
                Logger.d(DEVICE, "Adding device init delay");
                connectDelay = BoseTasks.delayTask(mCancellationSource.getToken(), 3, TimeUnit.SECONDS);
                deviceInitTimeoutScaleSecs = 33;
            } else {
                Logger.d(DEVICE, "No delay on device init");
                connectDelay = Tasks.forResult(null);
                deviceInitTimeoutScaleSecs = 30;
            }

            final SourceTimeout deviceInitTimeout = new SourceTimeout(mCancellationSource,
                    deviceInitTimeoutScaleSecs, TimeUnit.SECONDS);

            connectDelay.onSuccessTask(new SuccessContinuation<Void, Device>() {
                @Override public Task<Device> then(Void result) {
                    return device.init(mCancellationSource.getToken());
                }
            }).addOnCompleteListener(new OnCompleteListener<Device>() {
                @Override public void onComplete(Task<Device> task) {
                    // The timeout is read first because an expired timeout overrides whatever the
                    // init task reported; if it has not expired it is cancelled.
                    boolean timeout = deviceInitTimeout.expired();
                    if (!timeout) {
                        deviceInitTimeout.cancel();
                    }
                    if (task.isSuccessful()) {
                        // Success stops the disconnect monitor, because mGattListener handles link
                        // drops once the session is open.
                        mMonitorDisconnectCancellationSource.cancel();
                        onSessionOpened(mGatt, task.getResult());
                    } else if (timeout) {
                        // The timeout error carries no device, so onError sets mDevice to null and
                        // stopDevice returns at once without stopping anything.
                        onError(DeviceException.timeout(), null);
                    } else if (!task.isCanceled()) {
                        Exception exception = task.getException();
                        // A plain CancellationException is mapped to DeviceException.cancelled so
                        // that the cast below holds.
                        if (exception instanceof CancellationException) {
                            exception = DeviceException.cancelled();
                        }
                        onError((DeviceException) exception, device);
                    }
                }
            });
        }

        /**
         * Common failure path. It stops the monitor, ends the open, stops the given device if
         * there is one, releases the starter's gatt, and finally reports sessionError.
         */
        private void onError(final DeviceException exception, Device device) {
            Logger.e(DEVICE, "Could not connect to device: " + exception.getMessage());
            mMonitorDisconnectCancellationSource.cancel();
            mSessionStarter = null;
            mDevice = device;
            stopDevice().addOnCompleteListener(new OnCompleteListener() {
                @Override public void onComplete(Task task) {
                    // The starter's gatt goes into the session field only so that disconnectGatt
                    // disconnects it and clears the field.
                    BtSession.this.mGatt = SessionStarter.this.mGatt;
                    disconnectGatt();
                    SessionDelegate callback = mSessionDelegate;
                    if (callback != null) {
                        callback.sessionError(exception);
                    }
                }
            });
        }
    }
}
