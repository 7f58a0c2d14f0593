/*
 * Wraps the wearable sensor GATT service. It reads characteristics through Tasks and parses them
 * into device, sensor and gesture objects, writes sensor and gesture configurations, and turns
 * GATT read, write and notification callbacks into calls on a single replaceable listener. Two
 * pieces of parsed state are shared between these paths. mSensorMetadata is set whenever sensor
 * information is read and is needed to decode sensor data; mGestureInfo is set when gesture
 * information is read and is used to parse and copy gesture configurations. Sensor information
 * therefore has to be read before sensor data can be delivered. init enables notifications on five
 * characteristics and close disables them again.
 */
package com.tellalin.wearable.impl;

import android.bluetooth.BluetoothGattService;

import com.tellalin.blecore.BondingState;
import com.tellalin.blecore.DeviceException;
import com.tellalin.blecore.GattOperationException;
import com.tellalin.blecore.Logger;
import com.tellalin.blecore.SerializedGatt;
import com.tellalin.blecore.Service;
import com.tellalin.blecore.ServiceIdentification;
import com.tellalin.wearable.BoseWearableException;
import com.tellalin.wearable.WearableDeviceException;
import com.tellalin.wearable.sensordata.GestureData;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;
import com.tellalin.wearable.services.wearablesensor.WearableSensorService;
import com.google.android.gms.common.util.Predicate;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/* package */ class BoseWearableSensorService extends Service implements WearableSensorService {

    private static final UUID UUID_SERVICE = com.tellalin.blecore.util.Util.btUuid("FDD2");

    /* package */ static final UUID UUID_DEVICE_INFORMATION = UUID.fromString("7B61AD83-041C-4333-A0AB-EFB2AB7BDD43");
    /* package */ static final UUID UUID_SENSOR_INFORMATION = UUID.fromString("855CB3E7-98FF-42A6-80FC-40B32A2221C1");
    /* package */ static final UUID UUID_SENSOR_CONFIGURATION = UUID.fromString("5AF38AF6-000E-404B-9B46-07F77580890B");
    /**
     * Unlike the package-visible UUIDs, sensor data and gesture data have no Task-based reader
     * here; they are handled only in the callbacks below.
     */
    private static final UUID UUID_SENSOR_DATA = UUID.fromString("56A72AB8-4988-4CC8-A752-FBD1D54A953D");
    /* package */ static final UUID UUID_GESTURE_INFORMATION = UUID.fromString("A0384F52-F95A-4BCD-B898-7B9CEEC92DAD");
    /* package */ static final UUID UUID_GESTURE_CONFIGURATION = UUID.fromString("21E550AF-F780-477B-9334-1F983296F1D7");
    private static final UUID UUID_GESTURE_DATA = UUID.fromString("9014DD4E-79BA-4802-A275-894D3B85AC74");

    /**
     * All seven characteristics are required for the service to be identified, and none are
     * optional.
     */
    private static final Set<UUID> ALL = new HashSet<>(
            Arrays.asList(
                    UUID_DEVICE_INFORMATION, UUID_SENSOR_INFORMATION, UUID_SENSOR_CONFIGURATION, UUID_SENSOR_DATA,
                    UUID_GESTURE_INFORMATION, UUID_GESTURE_CONFIGURATION, UUID_GESTURE_DATA));

    /* package */ static final ServiceIdentification IDENTIFICATION = new ServiceIdentification() {
        @Override
        public UUID identifier() {
            return UUID_SERVICE;
        }

        @Override
        public Set<UUID> requiredCharacteristics() {
            return ALL;
        }

        @Override
        public Set<UUID> optionalCharacteristics() {
            return Collections.emptySet();
        }
    };

    /**
     * Looked up once in the constructor, which throws if it is missing, so the field is never null
     * afterwards.
     */
    private final BluetoothGattService mService;

    /**
     * Holds the only listener. waitForBondingMode replaces it temporarily and then sets it to
     * null, and each callback copies it into a local before dispatching.
     */
    private WearableSensorService.Listener mListener;

    /**
     * Starts as a table built from no bytes, so gesture configurations can be parsed or copied
     * before gesture information has been read. It is replaced by gestureInfo() and by gesture
     * information read callbacks.
     */
    private BoseWearableGestureInformation mGestureInfo =
            new BoseWearableGestureInformation(new byte[] {});

    /**
     * Stays null until sensor information is first read; until then propagateSensorValues drops
     * all sensor data.
     */
    private SensorMetadata mSensorMetadata;

    /* package */ BoseWearableSensorService(SerializedGatt serializedGatt) {
        // The base class is constructed first; the lookup then fails fast with
        // IllegalArgumentException if the device does not expose the service.
        super(serializedGatt, UUID_SERVICE);
        mService = serializedGatt.getService(UUID_SERVICE);
        if (null == mService) {
            throw new IllegalArgumentException("Service " + UUID_SERVICE + " not found");
        }
    }

    private Task<Void> waitForBondingMode(CancellationToken cancellationToken) {
        // The completion source is tied to the token, so cancelling the token cancels the returned
        // task.
        TaskCompletionSource<Void> tcs = new TaskCompletionSource<>(cancellationToken);
        // Completes only once a reported bonding state contains ENABLED; other reports are logged
        // and ignored. trySetResult also tolerates repeated reports after completion.
        WearableSensorService.Listener listener = new BaseWearableSensorListener() {
            @Override
            public void onWearableDeviceInformationUpdated(WearableDeviceInformation info) {
                boolean bondingEnabled = info.deviceStatus().bondingState().contains(BondingState.ENABLED);
                Logger.d(Logger.Topic.DEVICE, "Wearable device bonding enabled: " + bondingEnabled);
                if (bondingEnabled) {
                    tcs.trySetResult(null);
                }
            }
        };
        // This replaces any listener set by callers, so they receive no events while the wait is
        // running.
        this.listener(listener);

        // Also asks for the current value; read results for this characteristic reach the listener
        // through onCharacteristicReadSuccess.
        requestData(UUID_DEVICE_INFORMATION);

        return tcs.getTask()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // Whichever way the wait ends, the listener is then set to null.
                        BoseWearableSensorService.this.listener(null);
                    }
                });
    }

    /* package */ Task<Void> bondingModeReady(final CancellationToken cancellationToken) {
        // Runs three steps in order: enable device information notifications, wait until bonding
        // is reported as enabled, then disable those notifications again. A null or false
        // confirmation from the first step becomes a bondingFailed error, and a failed first step
        // makes getResult throw, which fails the chain.
        return listen(UUID_DEVICE_INFORMATION, true, cancellationToken)
                .continueWithTask(new Continuation<Boolean, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<Boolean> task) {
                        Boolean confirmed = task.getResult();
                        if (confirmed == null || !confirmed) {
                            return Tasks.forException(DeviceException.bondingFailed());
                        }
                        return waitForBondingMode(cancellationToken);
                    }
                })
                .onSuccessTask(new SuccessContinuation<Void, Boolean>() {
                    @Override
                    public Task<Boolean> then(Void aVoid) {
                        return listen(UUID_DEVICE_INFORMATION, false, cancellationToken);
                    }
                })
                .continueWith(new Continuation<Boolean, Void>() {
                    @Override
                    public Void then(Task<Boolean> task) {
                        // getResult throws if any earlier step failed, so the returned Void task
                        // fails with that error instead of succeeding.
                        task.getResult(); // Rethrow error if failed
                        return null;
                    }
                });
    }

    /* package */ Task<Void> init(CancellationToken cancellationToken) {
        return enableNotifications(true, cancellationToken);
    }

    /* package */ Task<Void> close(CancellationToken cancellationToken) {
        // Disables the same five notifications that init enabled.
        return enableNotifications(false, cancellationToken);
    }

    /* package */ Task<WearableDeviceInformation> wearableDeviceInfo(
            int retries, long timeout, TimeUnit timeUnit, CancellationToken cancellationToken) {
        // Retries follow mRetryPredicate. Both a null payload and bytes the parser rejects turn
        // into an invalidResponse failure; rejected bytes are logged first.
        return requestDataTask(
                UUID_DEVICE_INFORMATION, mRetryPredicate, retries, timeout, timeUnit, cancellationToken)
                .onSuccessTask(new SuccessContinuation<byte[], WearableDeviceInformation>() {
                    @Override
                    public Task<WearableDeviceInformation> then(byte[] data) {
                        if (data != null) {
                            try {
                                return Tasks.forResult(new BoseWearableDeviceInformation(data));
                            } catch (IllegalArgumentException exc) {
                                Logger.e(Logger.Topic.SERVICE, "Could not parse wearable device information: " + exc.getMessage());
                            }
                        }
                        return Tasks.forException(BoseWearableException.invalidResponse());
                    }
                });
    }

    /* package */ Task<SensorInformation> sensorInfo(
            int retries, long timeout, TimeUnit timeUnit, CancellationToken cancellationToken) {
        return requestDataTask(
                UUID_SENSOR_INFORMATION, mRetryPredicate, retries, timeout, timeUnit, cancellationToken)
                .onSuccessTask(new SuccessContinuation<byte[], SensorInformation>() {
                    @Override
                    public Task<SensorInformation> then(byte[] data) {
                        if (data != null) {
                            // Caches the parsed table as the metadata used to decode later sensor
                            // data, replacing any earlier table.
                            BoseWearableSensorInformation info = new BoseWearableSensorInformation(data);
                            mSensorMetadata = info;
                            return Tasks.forResult((SensorInformation)info);
                        }
                        return Tasks.forException(BoseWearableException.invalidResponse());
                    }
                });
    }

    /* package */ Task<SensorConfiguration> sensorConfig(
            int retries, long timeout, TimeUnit timeUnit, CancellationToken cancellationToken) {
        return requestDataTask(
                UUID_SENSOR_CONFIGURATION, mRetryPredicate, retries, timeout, timeUnit, cancellationToken)
                .onSuccessTask(new SuccessContinuation<byte[], SensorConfiguration>() {
                    @Override
                    public Task<SensorConfiguration> then(byte[] data) {
                        if (data != null) {
                            return Tasks.forResult((SensorConfiguration)new BoseWearableSensorConfiguration(data));
                        }
                        return Tasks.forException(BoseWearableException.invalidResponse());
                    }
                });
    }

    /* package */ Task<BoseWearableGestureInformation> gestureInfo(
            int retries, long timeout, TimeUnit timeUnit, CancellationToken cancellationToken) {
        return requestDataTask(
                UUID_GESTURE_INFORMATION, mRetryPredicate, retries, timeout, timeUnit, cancellationToken)
                .onSuccessTask(new SuccessContinuation<byte[], BoseWearableGestureInformation>() {
                    @Override
                    public Task<BoseWearableGestureInformation> then(byte[] data) {
                        if (data != null) {
                            // Cached so that later gesture configuration parsing and copying use
                            // this table.
                            mGestureInfo = new BoseWearableGestureInformation(data);
                            return Tasks.forResult(mGestureInfo);
                        }
                        return Tasks.forException(BoseWearableException.invalidResponse());
                    }
                });
    }

    /* package */ Task<GestureConfiguration> gestureConfig(
            final BoseWearableGestureInformation gestureInfo,
            int retries, long timeout, TimeUnit timeUnit, CancellationToken cancellationToken) {
        return requestDataTask(
                UUID_GESTURE_CONFIGURATION, mRetryPredicate, retries, timeout, timeUnit, cancellationToken)
                .onSuccessTask(new SuccessContinuation<byte[], GestureConfiguration>() {
                    @Override
                    public Task<GestureConfiguration> then(byte[] data) {
                        if (data != null) {
                            // Parses with the gestureInfo argument rather than the cached
                            // mGestureInfo, so the caller decides which table interprets the
                            // bytes.
                            return Tasks.forResult((GestureConfiguration)new BoseWearableGestureConfiguration(data, gestureInfo));
                        }
                        return Tasks.forException(BoseWearableException.invalidResponse());
                    }
                });
    }

    @Override
    public void listener(WearableSensorService.Listener listener) {
        // Only one listener is kept; passing null stops all listener callbacks.
        mListener = listener;
    }

    @Override
    public void write(SensorConfiguration sensorConfig) {
        BoseWearableSensorConfiguration config;
        // Other SensorConfiguration implementations are first converted with copy, so the bytes
        // written always come from the local configuration class. Outcomes for this characteristic
        // are dispatched by the write callbacks below.
        if (sensorConfig instanceof BoseWearableSensorConfiguration) {
            config = (BoseWearableSensorConfiguration)sensorConfig;
        } else {
            config = BoseWearableSensorConfiguration.copy(sensorConfig);
        }
        writeValue(UUID_SERVICE, UUID_SENSOR_CONFIGURATION, config.data());
    }

    @Override
    public void write(GestureConfiguration gestureConfig) {
        BoseWearableGestureConfiguration config;
        if (gestureConfig instanceof BoseWearableGestureConfiguration) {
            config = (BoseWearableGestureConfiguration)gestureConfig;
        } else {
            // Copying depends on mGestureInfo, which is the empty table until gesture information
            // has been read.
            config = BoseWearableGestureConfiguration.copy(gestureConfig, mGestureInfo);
        }
        writeValue(UUID_SERVICE, UUID_GESTURE_CONFIGURATION, config.data());
    }

    @Override
    protected void onCharacteristicReadSuccess(UUID service, UUID characteristic, final byte[] data) {
        // Reading the field once keeps a dispatch on one listener even if listener() is called
        // meanwhile. A null listener or null data drops the event.
        WearableSensorService.Listener l = mListener;
        if (l != null && data != null) {
            if (UUID_DEVICE_INFORMATION.equals(characteristic)) {
                WearableDeviceInformation info = deviceInformation(data);
                if (info != null) {
                    l.onWearableDeviceInformationUpdated(info);
                }
            } else if (UUID_SENSOR_CONFIGURATION.equals(characteristic)) {
                l.onSensorConfiguration(new BoseWearableSensorConfiguration(data));
            } else if (UUID_SENSOR_INFORMATION.equals(characteristic)) {
                // The metadata is updated before the listener is notified, so sensor data handled
                // afterwards decodes with the new table.
                BoseWearableSensorInformation si = new BoseWearableSensorInformation(data);
                mSensorMetadata = si;
                l.onSensorInformationUpdated(si);
            } else if (UUID_SENSOR_DATA.equals(characteristic)) {
                propagateSensorValues(data, l);
            } else if (UUID_GESTURE_INFORMATION.equals(characteristic)) {
                // The assignment also refreshes the table used to parse later gesture
                // configurations.
                l.onGestureInformation(mGestureInfo = new BoseWearableGestureInformation(data));
            } else if (UUID_GESTURE_CONFIGURATION.equals(characteristic)) {
                l.onGestureConfiguration(new BoseWearableGestureConfiguration(data, mGestureInfo));
            }
        }
    }

    @Override
    protected void onCharacteristicWriteSuccess(UUID service, UUID characteristic, byte[] data) {
        // Reports the bytes that were written as the changed configuration; writes to other
        // characteristics produce no callback.
        WearableSensorService.Listener l = mListener;
        if (l != null && data != null) {
            if (UUID_SENSOR_CONFIGURATION.equals(characteristic)) {
                l.onSensorConfigurationChanged(new BoseWearableSensorConfiguration(data));
            } else if (UUID_GESTURE_CONFIGURATION.equals(characteristic)) {
                l.onGestureConfigurationChanged(new BoseWearableGestureConfiguration(data, mGestureInfo));
            }
        }
    }

    @Override
    protected void onCharacteristicWriteFailure(UUID service, UUID characteristic, int code) {
        // Failure codes are turned into exceptions with WearableDeviceException.fromCode. Unlike
        // the success paths, there is no data to check here.
        WearableSensorService.Listener l = mListener;
        if (l != null) {
            if (UUID_SENSOR_CONFIGURATION.equals(characteristic)) {
                l.onSensorConfigurationError(WearableDeviceException.fromCode(code));
            } else if (UUID_GESTURE_CONFIGURATION.equals(characteristic)) {
                l.onGestureConfigurationError(WearableDeviceException.fromCode(code));
            }
        }
    }

    @Override
    protected void onCharacteristicChanged(UUID service, UUID characteristic, byte[] data) {
        // Handles the five characteristics that enableNotifications subscribes to. Sensor
        // information and gesture information are not handled here, so mSensorMetadata and
        // mGestureInfo change only through reads.
        WearableSensorService.Listener l = mListener;
        if (l != null && data != null) {
            if (UUID_DEVICE_INFORMATION.equals(characteristic)) {
                WearableDeviceInformation info = deviceInformation(data);
                if (info != null) {
                    l.onWearableDeviceInformationUpdated(info);
                }
            } else if (UUID_SENSOR_DATA.equals(characteristic)) {
                propagateSensorValues(data, l);
            } else if (UUID_SENSOR_CONFIGURATION.equals(characteristic)) {
                l.onSensorConfiguration(new BoseWearableSensorConfiguration(data));
            } else if (UUID_GESTURE_CONFIGURATION.equals(characteristic)) {
                l.onGestureConfiguration(new BoseWearableGestureConfiguration(data, mGestureInfo));
            } else if (UUID_GESTURE_DATA.equals(characteristic)) {
               // Unparseable gesture data, or data of unknown type, yields null and is not
               // forwarded.
               GestureData gd = gestureData(data);
               if (gd != null) {
                   l.onGestureData(gd);
               }
            }
        }
    }

    /**
     * Returns null instead of throwing, so the callbacks log and skip a malformed packet.
     */
    private WearableDeviceInformation deviceInformation(byte[] data) {
        try {
            return new BoseWearableDeviceInformation(data);
        } catch (IllegalArgumentException exc) {
            Logger.e(Logger.Topic.SERVICE, "Could not parse wearable device information: " + exc.getMessage());
            return null;
        }
    }

    /**
     * One packet can carry several samples. The loop relies on each oneFromData call advancing the
     * buffer position and stops when no bytes remain. A null result skips only that sample and
     * reading continues.
     */
    private void propagateSensorValues(byte[] data, WearableSensorService.Listener listener) {
        // Copied into a local so that a concurrent sensor information read cannot swap tables
        // partway through a packet.
        SensorMetadata metadata = mSensorMetadata;
        if (metadata == null) {
            return;
        }

        ByteBuffer buffer = ByteBuffer.wrap(data);
        while (buffer.hasRemaining()) {
            SensorValue value = BoseWearableSensorValue.oneFromData(buffer, metadata);
            if (value != null) {
                Logger.d(Logger.Topic.SENSOR, "Received sensor data " + value.sensorType() + " " + value.timestamp());
                listener.onSensorData(value);
            }
        }
    }

    private GestureData gestureData(byte[] data) {
        try {
            GestureData gd = new BoseWearableGestureData(data);
            if (!GestureType.UNKNOWN.equals(gd.type())) {
                return gd;
            } else {
                Logger.e(Logger.Topic.SERVICE, "Ignoring unknown gesture data");
            }
        } catch (IllegalArgumentException exc) {
            Logger.e(Logger.Topic.SERVICE, "Could not parse gesture data: " + exc.getMessage());
        }
        return null;
    }

    private Task<Void> enableNotifications(boolean enabled, CancellationToken cancellationToken) {
        // Sensor information and gesture information are not in this list, so updates to them
        // arrive only through explicit reads.
        return this.listen(
                Arrays.asList(
                        UUID_DEVICE_INFORMATION, UUID_SENSOR_CONFIGURATION, UUID_SENSOR_DATA,
                        UUID_GESTURE_CONFIGURATION, UUID_GESTURE_DATA),
                enabled,
                cancellationToken)
                .continueWith(new Continuation<List<Task<?>>, Void>() {
                    @Override
                    public Void then(Task<List<Task<?>>> task) {
                        // The outer getResult throws if the combined task failed. Each inner
                        // getResult then rethrows the first failed subscription in list order, so
                        // one failure fails the whole call.
                        for (Task<?> t : task.getResult()) {
                            t.getResult(); // May rethrow
                        }
                        return null;
                    }
                });
    }

    /**
     * Only GATT failures whose status is exactly 137 are retried; any other status is not retried.
     */
    private final Predicate<GattOperationException> mRetryPredicate = new Predicate<GattOperationException>() {
        @Override
        public boolean apply(GattOperationException e) {
            return e.status() == 137;
        }
    };
}
