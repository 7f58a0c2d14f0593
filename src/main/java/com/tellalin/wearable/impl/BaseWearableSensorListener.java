/*
 * Gives every WearableSensorService.Listener callback declared here an empty body, so an instance
 * passed straight to the sensor service accepts and discards sensor samples, gesture events,
 * device information and configuration results. Subclasses, which must live in this package
 * because the class is package-private, override only the callbacks they act on; anything they
 * leave alone is silently dropped rather than reported.
 */
package com.tellalin.wearable.impl;

import androidx.annotation.NonNull;

import com.tellalin.wearable.BoseWearableException;
import com.tellalin.wearable.sensordata.GestureData;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.GestureInformation;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;
import com.tellalin.wearable.services.wearablesensor.WearableSensorService;

/**
 * Empty implementation of {@link WearableSensorService.Listener} so subclasses only need to
 * override the callbacks they use.
 */
class BaseWearableSensorListener implements WearableSensorService.Listener {
    /**
     * Gesture events arrive here and are ignored, so a subclass that reacts to gestures must
     * override this method.
     */
    @Override
    public void onGestureData(@NonNull GestureData data) {
        // no-op
    }

    @Override
    public void onSensorData(@NonNull SensorValue data) {
        // no-op
    }

    @Override
    public void onWearableDeviceInformationUpdated(@NonNull WearableDeviceInformation info) {
        // no-op
    }

    @Override
    public void onSensorConfiguration(@NonNull SensorConfiguration configuration) {
        // no-op
    }

    /**
     * Configuration errors are discarded as well, so a subclass that changes sensor configuration
     * must override this to learn that a request failed.
     */
    @Override
    public void onSensorConfigurationError(@NonNull BoseWearableException exception) {
        // no-op
    }

    @Override
    public void onSensorConfigurationChanged(@NonNull SensorConfiguration configuration) {
        // no-op
    }

    @Override
    public void onGestureInformation(@NonNull GestureInformation information) {
        // no-op
    }

    @Override
    public void onGestureConfiguration(@NonNull GestureConfiguration configuration) {
        // no-op
    }

    /**
     * The same holds for gesture configuration errors: without an override, a failed gesture
     * request goes unnoticed.
     */
    @Override
    public void onGestureConfigurationError(@NonNull BoseWearableException exception) {
        // no-op
    }

    @Override
    public void onGestureConfigurationChanged(@NonNull GestureConfiguration configuration) {
        // no-op
    }

    @Override
    public void onSensorInformationUpdated(@NonNull SensorInformation information) {
        // no-op
    }
}
