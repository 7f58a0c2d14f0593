package com.tellalin.wearable.impl;

import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

/**
 * Helper class to provide initialization and data loading on a {@link BoseWearableSensorService}
 * instance. This class initializes the wearable sensor service and loads its data one step after
 * another. All data is stored after loading so the information can be returned immediately.
 */
class WearableSensorServiceLoader {

    private final BoseWearableSensorService mService;

    private WearableDeviceInformation mDeviceInfo = WearableDeviceInformation.EMPTY;
    private SensorInformation mSensorInfo = SensorInformation.EMPTY;
    private SensorConfiguration mSensorConf = SensorConfiguration.EMPTY;
    private GestureInformation mGestureInfo = GestureInformation.EMPTY;
    private GestureConfiguration mGestureConf = GestureConfiguration.EMPTY;

    /**
     * Constructor.
     *
     * @param service wearable sensor service.
     */
    WearableSensorServiceLoader(BoseWearableSensorService service) {
        mService = service;
    }

    /**
     * Begin loading data from the device. The returned task completes when all data from the
     * device has been loaded.
     *
     * @param retries maximum amount of times to retry.
     * @param delayTime delay between each retry.
     * @param delayUnit time unit of delay between each retry.
     * @param cancellationToken method to terminate this call.
     * @return signal once all data from the service is loaded.
     */
    Task<WearableSensorServiceLoader> run(
        int retries,
        long delayTime,
        TimeUnit delayUnit,
        CancellationToken cancellationToken) {

        // Cancellation is checked here only once, up front. Later steps see it only through the
        // token each service call receives.
        if (cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }

        // Steps run strictly one after another, and each starts only when the previous one
        // succeeded. If any step fails or is cancelled, the rest are skipped and the returned task
        // fails. Fields of completed steps stay loaded and later ones stay EMPTY.
        return mService.init(cancellationToken) //
            .onSuccessTask(new SuccessContinuation<Void, WearableDeviceInformation>() {
                @Override
                public Task<WearableDeviceInformation> then(Void unused) {
                    return mService.wearableDeviceInfo(
                        retries, delayTime, delayUnit, cancellationToken);
                }
            })
            .onSuccessTask(new SuccessContinuation<WearableDeviceInformation, SensorInformation>() {
                @Override
                public Task<SensorInformation> then(
                    WearableDeviceInformation wearableDeviceInfo) {

                    // Each result is stored before the next request goes out. With no executor
                    // given, these continuations run on the main thread.
                    mDeviceInfo = wearableDeviceInfo;

                    return mService.sensorInfo(retries, delayTime, delayUnit, cancellationToken);
                }
            })
            .onSuccessTask(new SuccessContinuation<SensorInformation, SensorConfiguration>() {
                @Override
                public Task<SensorConfiguration> then(SensorInformation sensorInformation) {

                    mSensorInfo = sensorInformation;

                    return mService.sensorConfig(retries, delayTime, delayUnit, cancellationToken);
                }
            })
            .onSuccessTask(
                new SuccessContinuation<SensorConfiguration, BoseWearableGestureInformation>() {
                    @Override
                    public Task<BoseWearableGestureInformation> then(
                        SensorConfiguration sensorConfiguration) {

                        mSensorConf = sensorConfiguration;

                        return mService.gestureInfo(retries, delayTime, delayUnit, cancellationToken);
                    }
                })
            .onSuccessTask(
                new SuccessContinuation<BoseWearableGestureInformation, GestureConfiguration>() {
                    @Override
                    public Task<GestureConfiguration> then(
                        BoseWearableGestureInformation gestureInformation) {

                        // The concrete gesture information is kept because gestureConfig needs it.
                        // That is why gesture information must load before gesture configuration.
                        mGestureInfo = gestureInformation;

                        return mService.gestureConfig(
                            gestureInformation, retries, delayTime, delayUnit, cancellationToken);
                    }
                })
            .onSuccessTask(new SuccessContinuation<GestureConfiguration, WearableSensorServiceLoader>() {
                @Override
                public Task<WearableSensorServiceLoader> then(
                    GestureConfiguration gestureConfiguration) {

                    mGestureConf = gestureConfiguration;

                    // Resolves with this loader, so callers read the stored values through the
                    // getters.
                    return Tasks.forResult(WearableSensorServiceLoader.this);
                }
            });
    }

    /**
     * Returns wearable device information loaded from the device.
     *
     * @return wearable device information.
     */
    WearableDeviceInformation deviceInformation() {
        // Until run succeeds, these getters may return EMPTY. A later run overwrites the values.
        return mDeviceInfo;
    }

    /**
     * Returns sensor information loaded from the device.
     *
     * @return sensor information.
     */
    SensorInformation sensorInformation() {
        return mSensorInfo;
    }

    /**
     * Returns sensor configuration loaded from the device.
     *
     * @return sensor configuration.
     */
    SensorConfiguration sensorConfiguration() {
        return mSensorConf;
    }

    /**
     * Returns gesture information loaded from the device.
     *
     * @return gesture information.
     */
    GestureInformation gestureInformation() {
        return mGestureInfo;
    }

    /**
     * Returns gesture configuration loaded from the device.
     *
     * @return gesture configuration.
     */
    GestureConfiguration gestureConfiguration() {
        return mGestureConf;
    }
}
