/*
 * Wraps one GATT service on a SerializedGatt and turns its reads and notification changes into
 * Tasks. The constructor resolves the service once and registers a listener that forwards
 * characteristic and descriptor events to protected no-op hooks that subclasses override. Each
 * task-based call adds a temporary listener before queueing its GATT op. It then completes a
 * TaskCompletionSource from the matching callback and removes the listener once the task finishes
 * in any way. Retrying reads, multi-characteristic reads and multi-characteristic listens are
 * built on these single calls.
 */
package com.tellalin.blecore;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import com.google.android.gms.common.util.Predicate;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

@SuppressWarnings("WeakerAccess")
public class Service {

    private final SerializedGatt mGatt;
    /**
     * Resolved once in the constructor and never null afterwards.
     */
    private final BluetoothGattService mService;

    /**
     * SerializedGatt.getService returns null while the gatt is absent or disconnected, so
     * construct this only after connecting; otherwise it throws IllegalArgumentException.
     */
    public Service(SerializedGatt gatt, UUID uuid) {
        mGatt = gatt;

        mService = mGatt.getService(uuid);
        if (mService == null) {
            throw new IllegalArgumentException("Service " + uuid + " not found");
        }

        // Forwards every event without filtering by service UUID, so the hooks also see
        // characteristics of other services on the same gatt.
        mGatt.addListener(new BaseGattListener() {
            @Override
            public void onCharacteristicReadSuccess(final UUID serviceId, final UUID characteristicId, final byte[] data) {
                Service.this.onCharacteristicReadSuccess(serviceId, characteristicId, data);
            }

            @Override
            public void onCharacteristicReadFailure(final UUID serviceId, final UUID characteristicId, final int status) {
                Service.this.onCharacteristicReadFailure(serviceId, characteristicId, status);
            }

            @Override
            public void onCharacteristicWriteSuccess(final UUID serviceId, final UUID characteristicId, final byte[] data) {
                Service.this.onCharacteristicWriteSuccess(serviceId, characteristicId, data);
            }

            @Override
            public void onCharacteristicWriteFailure(final UUID serviceId, final UUID characteristicId, final int status) {
                Service.this.onCharacteristicWriteFailure(serviceId, characteristicId, status);
            }

            @Override
            public void onCharacteristicChanged(final UUID serviceId, final UUID characteristicId, final byte[] value) {
                Service.this.onCharacteristicChanged(serviceId, characteristicId, value);
            }

            @Override
            public void onDescriptorWriteSuccess(final UUID serviceId, final UUID characteristicId,
                final UUID descriptorId, final byte[] enableValue, final byte[] assignedValue) {
                Service.this.onDescriptorWriteSuccess(serviceId, characteristicId, descriptorId, enableValue,
                    assignedValue);
            }

            @Override
            public void onDescriptorWriteFailure(final UUID serviceId, final UUID characteristicId,
                final UUID descriptorId, final int status) {
                Service.this.onDescriptorWriteFailure(serviceId, characteristicId, descriptorId, status);
            }
        });
    }

    /**
     * Listeners go onto the shared gatt, so they receive events for every service, not just this
     * one.
     */
    protected void addListener(final GattListener listener) {
        mGatt.addListener(listener);
    }

    protected boolean removeListener(final GattListener listener) {
        return mGatt.removeListener(listener);
    }

    // Note: This will not return back within a specific timeframe.
    public void requestData(final UUID characteristicId) {
        // Fire-and-forget: the value arrives only through the onCharacteristicReadSuccess hook; an
        // unknown UUID is logged and no read is queued.
        final BluetoothGattCharacteristic characteristic = mService.getCharacteristic(characteristicId);
        if (characteristic != null) {
            mGatt.readCharacteristic(characteristic);
        } else {
            Logger.e(Logger.Topic.SERVICE, "Characteristic " + characteristicId + " not implemented");
        }
    }

    /**
     * Example: retries = 2 allows up to three reads. After each failure whose
     * GattOperationException passes retry, it waits delay units and calls itself with retries - 1.
     * Cancellation, any other exception, or retries reaching 0 returns the failed task unchanged.
     */
    public Task<byte[]> requestDataTask(final UUID characteristic,
                                        final Predicate<GattOperationException> retry,
                                        final int retries, final long delay, final TimeUnit units,
                                        final CancellationToken cancellationToken) {
        return requestDataTask(characteristic, cancellationToken)
                .continueWithTask(new Continuation<byte[], Task<byte[]>>() {
                    @Override
                    public Task<byte[]> then(final Task<byte[]> task) {
                        Task<byte[]> result = task;
                        if (!task.isSuccessful() && !task.isCanceled() && retries > 0 && predicateMatches(task, retry)) {
                            Logger.d(Logger.Topic.SERVICE, "Retrying " + characteristic + " in " + units.toMillis(delay) + "ms");
                            // The delay shares the cancellation token, and onSuccessTask passes a
                            // failed or cancelled delay straight through, so no further read is
                            // queued after cancellation.
                            result = BoseTasks.delayTask(cancellationToken, delay, units)
                                    .onSuccessTask(new SuccessContinuation<Void, byte[]>() {
                                        @Override
                                        public Task<byte[]> then(final Void unused) {
                                            return requestDataTask(characteristic,
                                                                   retry,
                                                                   retries - 1,
                                                                   delay,
                                                                   units,
                                                                   cancellationToken);
                                        }
                                    });
                        }

                        return result;
                    }
                });
    }

    /**
     * Matches callbacks by characteristic UUID only, so a concurrent read of the same
     * characteristic on any service can complete this task; trySet lets the first callback win and
     * ignores later ones.
     */
    public Task<byte[]> requestDataTask(final UUID characteristic, final CancellationToken cancellationToken) {

        final TaskCompletionSource<byte[]> completionSource = new TaskCompletionSource<>(cancellationToken);
        // Connection changes are ignored here, so a disconnect does not end the task; only a read
        // callback or the cancellation token does.
        final GattListener gattListener = new BaseGattListener() {
            @Override
            public void onCharacteristicReadSuccess(final UUID serviceId, final UUID characteristicId,
                                                    final byte[] data) {
                if (characteristicId.equals(characteristic)) {
                    completionSource.trySetResult(data);
                }
            }

            @Override
            public void onCharacteristicReadFailure(final UUID serviceId, final UUID characteristicId,
                                                    final int status) {
                if (characteristicId.equals(characteristic)) {
                    completionSource.trySetException(new GattOperationException(serviceId, characteristicId, status));
                }
            }

            @Override
            public void onConnectionStateChange(final int status, final int newState) {
            }
        };

        // Added before the read is queued, so no callback for this read can arrive before the
        // listener exists.
        addListener(gattListener);

        mGatt.readCharacteristic(mService.getCharacteristic(characteristic));

        // addOnCompleteListener returns the same task, so the caller gets it with the cleanup
        // attached; the cleanup runs on success, failure and cancellation alike.
        return completionSource.getTask().addOnCompleteListener(new OnCompleteListener<byte[]>() {
            @Override
            public void onComplete(final Task<byte[]> task) {
                removeListener(gattListener);
            }
        });
    }

    /**
     * Reads are queued in iteration order. The outer task succeeds once every read has finished,
     * and its list holds each read task in the same order, so callers must check each one for
     * success or failure.
     */
    public Task<List<Task<byte[]>>> requestDataTask(final Collection<UUID> characteristicIds, final CancellationToken cancellationToken) {
        final List<Task<byte[]>> readTasks = new ArrayList<>(characteristicIds.size());
        for (final UUID characteristicId : characteristicIds) {
            readTasks.add(requestDataTask(characteristicId, cancellationToken));
        }

        return Tasks.whenAllComplete(readTasks)
                    .continueWith(new Continuation<List<Task<?>>, List<Task<byte[]>>>() {
                        @Override
                        public List<Task<byte[]>> then(final Task<List<Task<?>>> task) {
                            final List<Task<?>> tasks = task.getResult();

                            final List<Task<byte[]>> result = new ArrayList<>(tasks.size());
                            for (final Task<?> taskResult : tasks) {
                                // Each element came from readTasks, so the cast restores the
                                // element type that whenAllComplete erased.
                                @SuppressWarnings("unchecked")
                                final Task<byte[]> byteArrayTask = (Task<byte[]>) taskResult;
                                result.add(byteArrayTask);
                            }

                            return result;
                        }
                    });
    }

    // Note: This will not return back within a specific timeframe.
    public void requestData(final List<UUID> characteristics) {
        // Each UUID is requested separately; unknown ones are only logged, and values arrive
        // through the read hooks.
        for (final UUID characteristic : characteristics) {
            requestData(characteristic);
        }
    }

    /**
     * Takes the service UUID explicitly, so it can address a characteristic outside the wrapped
     * service.
     */
    protected void writeValue(final UUID serviceId, final UUID characteristicId, final byte[] data) {
        mGatt.writeCharacteristic(serviceId, characteristicId, data);
    }

    // Note: This will not return back within a specific timeframe.
    protected Task<Boolean> listen(final UUID characteristicToListen,
                                     final boolean listen,
                                     final CancellationToken cancellationToken) {

        // The result is true when the descriptor write succeeded and false when it failed; a
        // disconnect fails the task with DeviceException instead.
        final TaskCompletionSource<Boolean> completionSource = new TaskCompletionSource<>(cancellationToken);
        final GattListener gattListener = new BaseGattListener() {
            @Override
            public void onConnectionStateChange(final int status, final int newState) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    completionSource.trySetException(DeviceException.disconnectedByDevice());
                }
            }

            @Override
            public void onDescriptorWriteSuccess(final UUID serviceId, final UUID characteristicId,
                                                 final UUID descriptorId, final byte[] enableValue,
                                                 final byte[] assignedValue) {
                // Matched by characteristic UUID only; the descriptor and service UUIDs are not
                // checked.
                if (characteristicId.equals(characteristicToListen)) {
                    completionSource.trySetResult(true);
                }
            }

            @Override
            public void onDescriptorWriteFailure(final UUID serviceId, final UUID characteristicId,
                                                 final UUID descriptorId, final int status) {
                if (characteristicId.equals(characteristicToListen)) {
                    completionSource.trySetResult(false);
                }
            }
        };

        addListener(gattListener);

        // characteristicToListen must name a characteristic of this service, because
        // setCharacteristicNotification dereferences the looked-up characteristic.
        this.mGatt.setCharacteristicNotification(mService.getCharacteristic(characteristicToListen), listen);

        return completionSource.getTask().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(final Task<Boolean> task) {
                removeListener(gattListener);
            }
        });
    }

    /**
     * The combined task succeeds once every listen task has finished; the Boolean or exception of
     * each task must be inspected individually.
     */
    protected Task<List<Task<?>>> listen(final Collection<UUID> characteristicsToListen, final boolean listen,
                                       final CancellationToken cancellationToken) {
        final List<Task<?>> listenTasks = new ArrayList<>(characteristicsToListen.size());
        for (final UUID characteristic : characteristicsToListen) {
            listenTasks.add(listen(characteristic, listen, cancellationToken));
        }
        return Tasks.whenAllComplete(listenTasks);
    }

    /**
     * Only failures carrying a GattOperationException reach the predicate; any other exception, or
     * none, means no retry.
     */
    private static boolean predicateMatches(final Task<?> task, final Predicate<GattOperationException> predicate) {

        final Exception exception = task.getException();
        return exception instanceof GattOperationException
                && predicate.apply((GattOperationException) exception);
    }

    /**
     * Default hooks do nothing; subclasses override them and receive events for every service on
     * the gatt.
     */
    protected void onCharacteristicReadSuccess(final UUID serviceId, final UUID characteristicId, final byte[] data) {
    }

    protected void onCharacteristicReadFailure(final UUID serviceId, final UUID characteristicId, final int status) {
    }

    protected void onCharacteristicWriteSuccess(final UUID serviceId, final UUID characteristicId, final byte[] data) {
    }

    protected void onCharacteristicWriteFailure(final UUID serviceId, final UUID characteristicId, final int status) {
    }

    protected void onCharacteristicChanged(final UUID serviceId, final UUID characteristicId, final byte[] data) {
    }

    protected void onDescriptorWriteSuccess(final UUID serviceId, final UUID characteristicId,
                                            final UUID descriptorId, final byte[] enableValue,
                                            final byte[] assignedValue) {
    }

    protected void onDescriptorWriteFailure(final UUID serviceId, final UUID characteristicId,
                                            final UUID descriptorId, final int status) {
    }
}
