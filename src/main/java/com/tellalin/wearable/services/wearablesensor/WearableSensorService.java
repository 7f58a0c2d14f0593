package com.tellalin.wearable.services.wearablesensor;

import com.tellalin.wearable.BoseWearableException;
import com.tellalin.wearable.sensordata.GestureData;
import com.tellalin.wearable.sensordata.SensorValue;

/**
 * The {@code WearableSensorService} represents the main service instance that interfaces with the
 * target wearable device. This service is responsible for configuring the target device, and
 * notifying observers of data and configuration updates.
 */
@SuppressWarnings("unused")
public interface WearableSensorService {

    /**
     * A {@code WearableSensorService.Listener} can be used to observe updates to the target device.
     */
    interface Listener {

        /**
         * Invoked when the remote device's gesture configuration is synchronized.
         *
         * @param gestureConfiguration the new gesture configuration.
         */
        void onGestureConfiguration(GestureConfiguration gestureConfiguration);

        /**
         * Invoked when the gesture configuration has changed due to a request to change it.
         *
         * @param gestureConfiguration the new gesture configuration.
         * @see WearableSensorService#write(GestureConfiguration)
         */
        void onGestureConfigurationChanged(GestureConfiguration gestureConfiguration);

        /**
         * Invoked when the remote device replies with an error when a gesture configuration is
         * changed.
         *
         * @param error the error reported by the device.
         */
        void onGestureConfigurationError(BoseWearableException error);

        /**
         * Invoked when gesture data values are received inclusive of all gesture types.
         *
         * @param gestureData the gesture data values received.
         */
        void onGestureData(GestureData gestureData);

        /**
         * Invoked when the {@code GestureInformation} is received from the remote device.
         *
         * @param gestureInformation the information received from the remote device.
         */
        void onGestureInformation(GestureInformation gestureInformation);

        /**
         * Invoked when the remote device's sensor configuration is synchronized.
         *
         * @param sensorConfiguration the sensor configuration synchronized with the remote device.
         */
        void onSensorConfiguration(SensorConfiguration sensorConfiguration);

        /**
         * Invoked once a request to change the sensor configuration was received and processed by
         * the remote device.
         *
         * @param sensorConfiguration the new sensor configuration.
         * @see WearableSensorService#write(SensorConfiguration)
         */
        void onSensorConfigurationChanged(SensorConfiguration sensorConfiguration);

        /**
         * Invoked when the remote device replies with an error when a sensor configuration is
         * changed.
         *
         * @param error the error reported by the remote device.
         */
        void onSensorConfigurationError(BoseWearableException error);

        /**
         * Invoked when sensor data values are received inclusive of all sensor types.
         *
         * @param sensorValue the sensor data values received.
         */
        void onSensorData(SensorValue sensorValue);

        /**
         * Invoked when the {@code SensorInformation} is updated from the remote device.
         *
         * @param sensorInformation the information received from the remote device.
         */
        void onSensorInformationUpdated(SensorInformation sensorInformation);

        /**
         * Invoked when the {@code WearableDeviceInformation} has been synchronized from the
         * remote device.
         *
         * @param deviceInformation the information received from the remote device.
         */
        void onWearableDeviceInformationUpdated(WearableDeviceInformation deviceInformation);
    }

    /**
     * Sets the {@link Listener} instance to notify of updates from the wearable device.
     *
     * @param observer the observer instance to notify of wearable device updates.
     */
    void listener(Listener observer);

    /**
     * Updates the current gesture configuration on the remote device.
     * <p>
     * Implementations may internally buffer write requests, and there is no guarantee the order of
     * invocation for this method will be carried out in the order submitted to the remote device.
     * </p>
     *
     * @param gestureConfiguration the configuration to update the remote device.
     * @see Listener#onGestureConfigurationChanged(GestureConfiguration)
     */
    void write(GestureConfiguration gestureConfiguration);

    /**
     * Updates the current sensor configuration on the wearable device.
     * <p>
     * Implementations may internally buffer write requests, and there is no guarantee the order of
     * invocation for this method will be carried out in the order submitted to the remote device.
     * </p>
     *
     * @param sensorConfiguration the configuration to update the remote device.
     * @see Listener#onSensorConfigurationChanged(SensorConfiguration)
     */
    void write(SensorConfiguration sensorConfiguration);
}
