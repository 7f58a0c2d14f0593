/*
 * Presents the phone's own motion sensors as a wearable device. The constructor asks the
 * SensorManager for four sensor kinds, and the resulting list seeds the device, wearable and
 * sensor information and the starting configuration. Changing the configuration compares the
 * enabled sensors with the current ones and registers or unregisters one SensorEventListener. That
 * listener turns each event into a sample and hands it to the MultiWearableDeviceListener that
 * addListener and removeListener maintain. Connection and bonding calls resolve at once, while
 * every refresh and the sensor and gesture changes post their result through a Handler, so
 * listeners hear back after the call returns.
 */
package com.tellalin.wearable.simulated;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellalin.blecore.BondingState;
import com.tellalin.blecore.Device;
import com.tellalin.blecore.DeviceException;
import com.tellalin.blecore.deviceinformation.DeviceInformation;
import com.tellalin.wearable.BoseWearableException;
import com.tellalin.wearable.Result;
import com.tellalin.wearable.WearableDeviceException;
import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.IntentValidator;
import com.tellalin.wearable.sensordata.SensorIntent;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.sensordata.VectorAccuracy;
import com.tellalin.wearable.services.bmap.AnrMode;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;
import com.tellalin.wearable.wearabledevice.DeviceProperties;
import com.tellalin.wearable.wearabledevice.MultiWearableDeviceListener;
import com.tellalin.wearable.wearabledevice.WearableDevice;
import com.tellalin.wearable.wearabledevice.WearableDeviceListener;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * This class is a simulated wearable device based on Android's sensors.
 */
class SimulatedWearableDevice implements WearableDevice {

    @NonNull
    private final SensorManager mSensorManager;

    @NonNull
    private final MultiWearableDeviceListener mListener;

    /**
     * Created with the no-argument constructor, so it is tied to the Looper of the thread that
     * builds this object. That thread must have a Looper, and every posted callback below runs on
     * it.
     */
    @NonNull
    private final Handler mHandler = new Handler();

    @NonNull
    private final DeviceInformation mDeviceInfo;

    @NonNull
    private final WearableDeviceInformation mWearableDeviceInfo;

    @NonNull
    private final SensorInformation mSensorInfo;

    /**
     * Not final because updateSensorConfig replaces it with each accepted configuration; it is the
     * baseline the next change is compared against.
     */
    @NonNull
    private SensorConfiguration mSensorConfig;

    /**
     * One listener is shared by every registered sensor, so unregistering passes the specific
     * Sensor to drop only that one.
     */
    @NonNull
    private final SensorEventListener mSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Maps the Android sensor type back to a SensorType; events from any other type give
            // null and are dropped here.
            final SensorType type = sensor(sensorEvent.sensor.getType());
            if (type == null) {
                return;
            }

            SensorValue value = null;
            switch (type) {
                case ACCELEROMETER:
                case GYROSCOPE:
                    // Accelerometer and gyroscope readings become vector samples, with the Android
                    // accuracy status translated by vectorAccuracy.
                    value = new SimulatedVectorSample(
                            type,
                            sensorEvent.timestamp,
                            sensorEvent.values,
                            vectorAccuracy(sensorEvent.accuracy));
                    break;
                case GAME_ROTATION_VECTOR:
                case ROTATION_VECTOR:
                    // Rotation vectors become quaternion samples and keep the raw Android accuracy
                    // integer.
                    value = new SimulatedQuaternionSample(
                            type,
                            sensorEvent.timestamp,
                            sensorEvent.values,
                            sensorEvent.accuracy);
                    break;
            }

            // value stays null only for a type outside the four cases, and then nothing is
            // forwarded.
            if (value != null) {
                mListener.onSensorDataRead(value);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    SimulatedWearableDevice(@NonNull SensorManager sensorManager) {
        mSensorManager = sensorManager;

        // Each sensor kind is listed only if the phone has a default sensor of that kind. A phone
        // lacking only a gyroscope yields [ACCELEROMETER, ROTATION_VECTOR, GAME_ROTATION_VECTOR],
        // and configurations enabling GYROSCOPE then fail validation.
        final List<SensorType> sensors = new ArrayList<>(4);
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            sensors.add(SensorType.ACCELEROMETER);
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE) != null) {
            sensors.add(SensorType.GYROSCOPE);
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null) {
            sensors.add(SensorType.ROTATION_VECTOR);
        }
        if (sensorManager.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR) != null) {
            sensors.add(SensorType.GAME_ROTATION_VECTOR);
        }

        // The same list feeds the wearable information, sensor information and starting
        // configuration, so all three describe one sensor set.
        mDeviceInfo = new SimulatedDeviceInfo();
        mWearableDeviceInfo = new SimulatedWearableDeviceInformation(sensors);
        mSensorInfo = new SimulatedSensorInfo(sensors);
        mSensorConfig = new SimulatedSensorConfig(sensors);

        mListener = new MultiWearableDeviceListener();
    }

    @Override
    public Task<Device> init(@Nullable CancellationToken token) {
        // There is no connection to set up or tear down, so init and stop complete immediately
        // with a null Device.
        return Tasks.forResult(null);
    }

    @Override
    public Task<Device> stop(@Nullable CancellationToken token) {
        return Tasks.forResult(null);
    }

    @Override
    public Task<Set<BondingState>> bondingState(@Nullable CancellationToken token) {
         // Reports an empty set because no pairing exists.
         return Tasks.forResult(Collections.emptySet());
    }

    @Override
    public Task<Void> bondingModeReady(@Nullable CancellationToken token) {
        // Bonding is not possible, so this task always fails with a bonding failure.
        return Tasks.forException(DeviceException.bondingFailed());
    }

    @NonNull
    @Override
    public String name() {
        return "Simulated Wearable Device";
    }

    @Override
    public void addListener(@NonNull WearableDeviceListener listener) {
        mListener.addListener(listener);
    }

    @Override
    public boolean removeListener(@NonNull WearableDeviceListener listener) {
        return mListener.removeListener(listener);
    }

    @Override
    public boolean hasFocus() {
        // Focus is always reported as held; requestFocus still posts onFocusGained.
        return true;
    }

    @Override
    public void requestFocus() {
        // Posting rather than calling directly means onFocusGained arrives after requestFocus
        // returns, on the handler's thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onFocusGained();
            }
        });
    }

    @Override
    public boolean suspended() {
        return false;
    }

    @NonNull
    @Override
    public DeviceInformation deviceInformation() {
        return mDeviceInfo;
    }

    @Override
    public void refreshDeviceInformation() {
        // Like the other refresh methods, this posts the stored value so the read callback fires
        // asynchronously; nothing is re-read from the sensors.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onDeviceInfoRead(deviceInformation());
            }
        });
    }

    @NonNull
    @Override
    public Result<Void> validateIntents(@Nullable SensorIntent sensorIntent,
                                        @Nullable GestureIntent gestureIntent) {
        // No gestures exist, so the intents are checked against the sensor information and an
        // empty gesture set.
        return IntentValidator
                .validate(sensorIntent, mSensorInfo, gestureIntent, Collections.emptySet());
    }

    @NonNull
    @Override
    public WearableDeviceInformation wearableDeviceInformation() {
        return mWearableDeviceInfo;
    }

    @Override
    public void refreshWearableDeviceInformation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onWearableDeviceInfoRead(wearableDeviceInformation());
            }
        });
    }

    @NonNull
    @Override
    public SensorInformation sensorInformation() {
        return mSensorInfo;
    }

    @Override
    public void refreshSensorInformation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onSensorInfoRead(sensorInformation());
            }
        });
    }

    @NonNull
    @Override
    public SensorConfiguration sensorConfiguration() {
        return mSensorConfig;
    }

    @Override
    public void refreshSensorConfiguration() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onSensorConfigurationRead(sensorConfiguration());
            }
        });
    }

    @Override
    public void changeSensorConfiguration(@NonNull final SensorConfiguration sensorConfiguration) {
        // Validation and the update run inside the posted task, so the outcome reaches callers
        // only through the listener callbacks.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A configuration enabling any sensor the phone lacks is rejected whole, and the
                // current configuration stays in place.
                if (!validateSensorConfig(sensorConfiguration)) {
                    mListener.onSensorConfigurationError(
                            WearableDeviceException.fromCode(130));
                    return;
                }
                // On success, listeners get onSensorConfigurationChanged and then
                // onSensorConfigurationRead with the requested configuration. This happens even
                // when it equals the current one and updateSensorConfig returns early.
                updateSensorConfig(sensorConfiguration);
                mListener.onSensorConfigurationChanged(sensorConfiguration);
                mListener.onSensorConfigurationRead(sensorConfiguration);
            }
        });
    }

    @NonNull
    @Override
    public GestureConfiguration gestureConfiguration() {
        return GestureConfiguration.EMPTY;
    }

    @Override
    public void refreshGestureConfiguration() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onGestureConfigurationRead(gestureConfiguration());
            }
        });
    }

    @Override
    public void changeGestureConfiguration(@NonNull GestureConfiguration gestureConfiguration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Gesture changes are never applied; every request ends in an invalid-response
                // error.
                mListener.onGestureConfigurationError(BoseWearableException.invalidResponse());
            }
        });
    }

    @NonNull
    @Override
    public DeviceProperties deviceProperties() {
        return DeviceProperties.EMPTY;
    }

    @Override
    public void refreshDeviceProperties() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onDevicePropertiesRead(deviceProperties());
            }
        });
    }

    /**
     * Name, noise mode and noise level changes have nothing to act on and send no callback.
     */
    @Override
    public void changeName(@NonNull String name) {
        // no-op
    }

    @Override
    public void changeAnr(@Nullable AnrMode anrMode) {
        // no-op
    }

    @Override
    public void changeCnc(int level, boolean cncEnabled) {
        // no-op
    }

    /**
     * Passes when every enabled sensor appears in the available list; an empty enabled set passes.
     */
    private boolean validateSensorConfig(@NonNull SensorConfiguration sensorConfiguration) {
        final List<SensorType> sensors = mSensorInfo.availableSensors();
        for (SensorType type: sensorConfiguration.enabledSensors()) {
            if (!sensors.contains(type)) {
                return false;
            }
        }
        return true;
    }

    private void updateSensorConfig(@NonNull SensorConfiguration sensorConfiguration) {
        // An equal configuration needs no registration changes.
        if (mSensorConfig.equals(sensorConfiguration)) {
            return;
        }

        // Compares the old and new enabled sets. Sensors only in the old set are unregistered,
        // sensors only in the new set are registered, and sensors in both keep their existing
        // registration and sample period. Going from {ACCELEROMETER, GYROSCOPE} to {GYROSCOPE,
        // ROTATION_VECTOR} removes ACCELEROMETER and adds ROTATION_VECTOR.
        final List<SensorType> pendingRemoval = new ArrayList<>();
        for (SensorType type: mSensorConfig.enabledSensors()) {
            if (!sensorConfiguration.enabledSensors().contains(type)) {
                pendingRemoval.add(type);
            }
        }
        final List<SensorType> pendingAdding = new ArrayList<>();
        for (SensorType type: sensorConfiguration.enabledSensors()) {
            if (!mSensorConfig.enabledSensors().contains(type)) {
                pendingAdding.add(type);
            }
        }
        // The new configuration is stored only after both lists were computed from the old one,
        // and before any SensorManager call.
        mSensorConfig = sensorConfiguration;
        for (SensorType type: pendingRemoval) {
            final int sensor = sensor(type);
            final Sensor s = mSensorManager.getDefaultSensor(sensor);
            mSensorManager.unregisterListener(mSensorListener, s);
        }
        for(SensorType type: pendingAdding) {
            final int sensor = sensor(type);
            final Sensor s = mSensorManager.getDefaultSensor(sensor);
            // SensorManager takes the period in microseconds, so milliseconds are multiplied by
            // 1000; 20 ms becomes 20000.
            final int samplePeriod =
                    sensorConfiguration.enabledSensorsSamplePeriod().milliseconds() * 1000;
            mSensorManager.registerListener(mSensorListener, s, samplePeriod);
        }
    }

    /**
     * Inverse of sensor(int) for the four supported kinds; any other kind maps to 0.
     */
    private static int sensor(SensorType type) {
        switch (type) {
            case ACCELEROMETER:
                return Sensor.TYPE_ACCELEROMETER;
            case GYROSCOPE:
                return Sensor.TYPE_GYROSCOPE;
            case ROTATION_VECTOR:
                return Sensor.TYPE_ROTATION_VECTOR;
            case GAME_ROTATION_VECTOR:
                return Sensor.TYPE_GAME_ROTATION_VECTOR;
            default:
                return 0;
        }
    }

    @Nullable
    private static SensorType sensor(int type) {
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER:
                return SensorType.ACCELEROMETER;
            case Sensor.TYPE_GYROSCOPE:
                return SensorType.GYROSCOPE;
            case Sensor.TYPE_ROTATION_VECTOR:
                return SensorType.ROTATION_VECTOR;
            case Sensor.TYPE_GAME_ROTATION_VECTOR:
                return SensorType.GAME_ROTATION_VECTOR;
            default:
                return null;
        }
    }

    /**
     * Low, medium and high map directly; any other status, including Android's unreliable status,
     * becomes UNRELIABLE.
     */
    private VectorAccuracy vectorAccuracy(int androidAccuracy) {
        switch (androidAccuracy) {
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                return VectorAccuracy.LOW;
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                return VectorAccuracy.MEDIUM;
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                return VectorAccuracy.HIGH;
        }
        return VectorAccuracy.UNRELIABLE;
    }
}
