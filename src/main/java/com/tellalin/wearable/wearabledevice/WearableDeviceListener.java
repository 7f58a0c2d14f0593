package com.tellalin.wearable.wearabledevice;

import com.tellalin.blecore.deviceinformation.DeviceInformation;
import com.tellalin.wearable.BoseWearableException;
import com.tellalin.wearable.sensordata.GestureData;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.SensorsSuspensionReason;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;

/**
 * Interface for listening to notifications from a {@link WearableDevice}.
 */
public interface WearableDeviceListener {

    /**
     * Called when focus for the wearable device is lost.
     *
     * @see #onFocusRequestSucceeded()
     */
    void onFocusLost();

    /**
     * Called when the wearable is suspended
     *
     * @param reason The reason that the sensors were suspended
     */
    void onSensorsSuspended(SensorsSuspensionReason reason);

    /**
     * Called when focus for the wearable device is gained.
     *
     * @see #onFocusRequestSucceeded()
     */
    void onFocusGained();

    /**
     * Called when the wearable resumed from a suspended state
     */
    void onSensorsResumed();

    /**
     * Called when focus for the wearable device has been granted after a call to
     * {@link WearableDevice#requestFocus()}.
     *
     * @see #onFocusLost()
     * @see #onFocusRequestFailed(BoseWearableException)
     */
    void onFocusRequestSucceeded();

    /**
     * Called when a focus request for the wearable failed.
     *
     * @see #onFocusRequestSucceeded()
     */
    void onFocusRequestFailed(BoseWearableException ex);

    /**
     * Called when device information is read from the wearable.
     *
     * @see WearableDevice#refreshDeviceInformation()
     */
    void onDeviceInfoRead(DeviceInformation deviceInformation);

    /**
     * Called when wearable device information is read from the wearable.
     *
     * @see WearableDevice#refreshWearableDeviceInformation()
     */
    void onWearableDeviceInfoRead(WearableDeviceInformation wearableDeviceInformation);

    /**
     * Called when sensor information is read from the wearable.
     *
     * @see WearableDevice#refreshSensorInformation()
     */
    void onSensorInfoRead(SensorInformation sensorInformation);

    /**
     * Called when the current sensor configuration is retrieved from the wearable.
     *
     * @see WearableDevice#refreshSensorConfiguration()
     */
    void onSensorConfigurationRead(SensorConfiguration configuration);

    /**
     * Called when a sensor configuration has been applied on the wearable.
     *
     * @see WearableDevice#changeSensorConfiguration(SensorConfiguration)
     */
    void onSensorConfigurationChanged(SensorConfiguration configuration);

    /**
     * Called when configuring the sensors failed.
     */
    void onSensorConfigurationError(BoseWearableException ex);

    /**
     * Called when a sensor data is read from the wearable device.
     *
     * @param sensorValue The sensorValue provided by the wearable.
     */
    void onSensorDataRead(SensorValue sensorValue);

    /**
     * Called when the current gesture configuration has been read from the wearable.
     */
    void onGestureConfigurationRead(GestureConfiguration configuration);

    /**
     * Called when a gesture configuration has been successfully written to the wearable.
     */
    void onGestureConfigurationChanged(GestureConfiguration configuration);

    /**
     * Called when an error occurs for one of the gesture configuration operations.
     */
    void onGestureConfigurationError(BoseWearableException ex);

    /**
     * Called when a {@code GestureData} is read from the wearable device.
     *
     * @param gestureData A {@code GestureData} object received from the wearable.
     */
    void onGestureDataRead(GestureData gestureData);

    /**
     * Called when the wearable device properties are read
     *
     * @param deviceProperties The device properties
     */
    void onDevicePropertiesRead(DeviceProperties deviceProperties);

}
