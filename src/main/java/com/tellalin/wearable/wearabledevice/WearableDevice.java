package com.tellalin.wearable.wearabledevice;

import com.tellalin.blecore.Device;
import com.tellalin.blecore.deviceinformation.DeviceInformation;
import com.tellalin.wearable.Result;
import com.tellalin.wearable.sensordata.GestureIntent;
import com.tellalin.wearable.sensordata.SensorIntent;
import com.tellalin.wearable.services.bmap.AnrMode;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;

/**
 * A wearable device.
 */
public interface WearableDevice extends Device {

    /**
     * This method will refresh the device information.
     *
     * @see WearableDeviceListener#onDeviceInfoRead
     */
    void refreshDeviceInformation();

    /**
     * This method will change the name of the device to {@code name}.
     *
     * @param name The new name of the device.
     */
    void changeName(String name);

    /**
     * This method will refresh the wearable device information.
     *
     * @see WearableDeviceListener#onWearableDeviceInfoRead
     */
    void refreshWearableDeviceInformation();

    /**
     * This method will refresh the Sensor information.
     *
     * @see WearableDeviceListener#onSensorInfoRead
     */
    void refreshSensorInformation();

    /**
     * This method will refresh the device properties.
     *
     * @see WearableDeviceListener#onDevicePropertiesRead
     */
    void refreshDeviceProperties();


    /**
     * This method will refresh the current sensor configuration from the wearable.
     */
    void refreshSensorConfiguration();

    /**
     * This method will return the current sensor configuration.
     *
     * @return A sensor configuration object containing the current configuration for the sensor.
     */
    SensorConfiguration sensorConfiguration();

    /**
     * This method will change the sensor configuration to the one given in {@code configuration}.
     *
     * @param configuration The requested configuration of the sensor.
     * @see WearableDeviceListener#onSensorConfigurationChanged
     */
    void changeSensorConfiguration(SensorConfiguration configuration);

    /**
     * This method will refresh the current gesture configuration from the wearable.
     */
    void refreshGestureConfiguration();

    /**
     * This method will change the gesture configuration for the wearable device.
     *
     * @param configuration The new gesture configuration.
     * @see WearableDeviceListener#onGestureConfigurationChanged
     */
    void changeGestureConfiguration(GestureConfiguration configuration);

    /**
     * Get the last read {@code DeviceInformation} of the wearable device.
     *
     * @return Last read {@code DeviceInformation} of the wearable device.
     */
    DeviceInformation deviceInformation();

    /**
     * Get the last read {@code WearableDeviceInformation} of the wearable device.
     *
     * @return Last read {@code WearableDeviceInformation} of the wearable device.
     */
    WearableDeviceInformation wearableDeviceInformation();

    /**
     * Get the last read {@code DeviceProperties} of the wearable device.
     *
     * @return Last read {@code DeviceProperties} of the wearable device.
     */
    DeviceProperties deviceProperties();

    /**
     * Get the last read {@code SensorInformation} of the wearable device.
     *
     * @return Last read {@code SensorInformation} of the wearable device.
     */
    SensorInformation sensorInformation();

    /**
     * Get the last read {@code GestureConfiguration} of the wearable device.
     *
     * @return Last read {@code GestureConfiguration} of the wearable device.
     */
    GestureConfiguration gestureConfiguration();

    /**
     * Get the name of this wearable device.
     *
     * @return The name of the wearable device.
     */
    String name();

    /**
     * Adds a listener for this wearable device.
     *
     * @param listener Listener for events.
     */
    void addListener(WearableDeviceListener listener);

    /**
     * Removes a listener for this wearable device.
     *
     * @param listener Listener to remove.
     * @return {@code true} if the listener was removed.
     */
    boolean removeListener(WearableDeviceListener listener);

    /**
     * Determines if the calling application has the focus of the wearable device.
     *
     * @return true if this device has the focus of the wearable.
     */
    boolean hasFocus();

    /**
     * Requests focus on the wearable device.
     *
     * @see WearableDeviceListener#onFocusRequestSucceeded()
     * @see WearableDeviceListener#onFocusRequestFailed(BoseWearableException)
     */
    void requestFocus();


    /**
     * Validate the passed sensor and gesture sensor intents.
     *
     * @param sensorIntent  the sensor intent to validate.
     * @param gestureIntent the gesture intent to validate.
     * @return The result of the validation
     */
    Result<Void> validateIntents(SensorIntent sensorIntent, GestureIntent gestureIntent);

    /**
     * Changes the ANR mode.
     */
    void changeAnr(AnrMode mode);

    /**
     * Changes the CNC level and toggles high noise limiting mode
     *
     * @param level Noise cancellation level.
     * @param highNoiseLimiting Enable or disable high noise limiting.
     */
    void changeCnc(int level, boolean highNoiseLimiting);

    /**
     * Returns true if the wearable device is suspended
     */
    boolean suspended();
}
