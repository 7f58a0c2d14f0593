/*
 * Gives every WearableDeviceListener callback an empty body, so a concrete subclass overrides only
 * the events it cares about. Any callback it leaves alone is silently ignored, since none of these
 * methods stores state or calls anything else.
 */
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
 * Implementation of {@link WearableDeviceListener} whose callbacks all do nothing, so that
 * subclasses only override the callbacks they need.
 */
public abstract class BaseWearableDeviceListener implements WearableDeviceListener {

    @Override
    public void onFocusLost() {
    }

    /**
     * The reason is discarded here; a subclass that must tell suspension causes apart has to
     * override this.
     */
    @Override
    public void onSensorsSuspended(SensorsSuspensionReason reason) {
    }

    @Override
    public void onFocusGained() {
    }

    @Override
    public void onSensorsResumed() {
    }

    @Override
    public void onFocusRequestSucceeded() {
    }

    /**
     * A failed focus request is swallowed by default: the exception is neither logged nor
     * rethrown, so code only learns of the failure by overriding this.
     */
    @Override
    public void onFocusRequestFailed(BoseWearableException ex) {
    }

    @Override
    public void onDeviceInfoRead(DeviceInformation deviceInformation) {
    }

    @Override
    public void onWearableDeviceInfoRead(WearableDeviceInformation wearableDeviceInformation) {
    }

    @Override
    public void onSensorInfoRead(SensorInformation sensorInformation) {
    }

    @Override
    public void onSensorConfigurationRead(SensorConfiguration configuration) {
    }

    @Override
    public void onSensorConfigurationChanged(SensorConfiguration configuration) {
    }

    /**
     * Sensor configuration failures are likewise dropped unless a subclass overrides this.
     */
    @Override
    public void onSensorConfigurationError(BoseWearableException ex) {
    }

    /**
     * Incoming sensor values are discarded unless overridden.
     */
    @Override
    public void onSensorDataRead(SensorValue sensorValue) {
    }

    @Override
    public void onGestureConfigurationRead(GestureConfiguration configuration) {
    }

    @Override
    public void onGestureConfigurationChanged(GestureConfiguration configuration) {
    }

    /**
     * Gesture configuration failures are dropped the same way.
     */
    @Override
    public void onGestureConfigurationError(BoseWearableException ex) {
    }

    @Override
    public void onGestureDataRead(GestureData gestureData) {
    }

    @Override
    public void onDevicePropertiesRead(DeviceProperties deviceProperties) {
    }
}
