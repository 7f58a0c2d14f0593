/*
 * Fans out each WearableDeviceListener callback to every listener held in mChildren, which is
 * inherited from MultiListener. Each override loops over the children in the collection's
 * iteration order and calls the same method with the same argument. Because the container is
 * itself a WearableDeviceListener, it can be registered wherever a single listener is accepted.
 * The class declares no state of its own beyond the inherited child collection, and it neither
 * filters nor transforms any event.
 */
package com.tellalin.wearable.wearabledevice;

import com.tellalin.blecore.deviceinformation.DeviceInformation;
import com.tellalin.wearable.BoseWearableException;
import com.tellalin.wearable.impl.MultiListener;
import com.tellalin.wearable.sensordata.GestureData;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.services.wearablesensor.GestureConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorConfiguration;
import com.tellalin.wearable.services.wearablesensor.SensorInformation;
import com.tellalin.wearable.services.wearablesensor.SensorsSuspensionReason;
import com.tellalin.wearable.services.wearablesensor.WearableDeviceInformation;

/**
 * A container for {@link WearableDeviceListener}s that forwards every callback to each
 * of its children.
 *
 * @see MultiListener
 */
public class MultiWearableDeviceListener extends MultiListener<WearableDeviceListener>
        implements WearableDeviceListener {

    @Override
    public void onFocusLost() {
        // With no children the loop does nothing. Children run synchronously in iteration order,
        // and an exception thrown by one ends the loop, so later children miss this callback.
        for (WearableDeviceListener listener : mChildren) {
            listener.onFocusLost();
        }
    }

    @Override
    public void onSensorsSuspended(SensorsSuspensionReason reason) {
        for (WearableDeviceListener listener : mChildren) {
            // Every child receives the same reason instance, not a copy.
            listener.onSensorsSuspended(reason);
        }
    }

    @Override
    public void onFocusGained() {
        for (WearableDeviceListener listener : mChildren) {
            listener.onFocusGained();
        }
    }

    @Override
    public void onSensorsResumed() {
        for (WearableDeviceListener listener : mChildren) {
            listener.onSensorsResumed();
        }
    }

    @Override
    public void onFocusRequestSucceeded() {
        for (WearableDeviceListener listener : mChildren) {
            listener.onFocusRequestSucceeded();
        }
    }

    @Override
    public void onFocusRequestFailed(BoseWearableException ex) {
        for (WearableDeviceListener listener : mChildren) {
            // The exception is handed to each child as an argument and is never rethrown from
            // here.
            listener.onFocusRequestFailed(ex);
        }
    }

    @Override
    public void onDeviceInfoRead(DeviceInformation deviceInformation) {
        for (WearableDeviceListener listener : mChildren) {
            // All children share one DeviceInformation reference, so if a child alters that
            // object, the children later in the loop see the change.
            listener.onDeviceInfoRead(deviceInformation);
        }
    }

    @Override
    public void onWearableDeviceInfoRead(WearableDeviceInformation wearableDeviceInformation) {
        for (WearableDeviceListener listener : mChildren) {
            listener.onWearableDeviceInfoRead(wearableDeviceInformation);
        }
    }

    @Override
    public void onSensorInfoRead(SensorInformation sensorInformation) {
        for (WearableDeviceListener listener : mChildren) {
            listener.onSensorInfoRead(sensorInformation);
        }
    }

    @Override
    public void onSensorConfigurationRead(SensorConfiguration configuration) {
        for (WearableDeviceListener listener : mChildren) {
            // Read and changed configurations go through separate loops, so children can tell a
            // refresh from an applied change by which method fires.
            listener.onSensorConfigurationRead(configuration);
        }
    }

    @Override
    public void onSensorConfigurationChanged(SensorConfiguration configuration) {
        for (WearableDeviceListener listener : mChildren) {
            listener.onSensorConfigurationChanged(configuration);
        }
    }

    @Override
    public void onSensorConfigurationError(BoseWearableException ex) {
        for (WearableDeviceListener listener : mChildren) {
            listener.onSensorConfigurationError(ex);
        }
    }

    @Override
    public void onSensorDataRead(SensorValue sensorValue) {
        for (WearableDeviceListener listener : mChildren) {
            // Each sensor value is passed to every child before this method returns, so a slow
            // child delays delivery to the children after it and to the caller.
            listener.onSensorDataRead(sensorValue);
        }
    }

    @Override
    public void onGestureConfigurationRead(GestureConfiguration configuration) {
        for (WearableDeviceListener listener : mChildren) {
            listener.onGestureConfigurationRead(configuration);
        }
    }

    @Override
    public void onGestureConfigurationChanged(GestureConfiguration configuration) {
        for (WearableDeviceListener listener : mChildren) {
            listener.onGestureConfigurationChanged(configuration);
        }
    }

    @Override
    public void onGestureConfigurationError(BoseWearableException ex) {
        for (WearableDeviceListener listener : mChildren) {
            listener.onGestureConfigurationError(ex);
        }
    }

    @Override
    public void onGestureDataRead(GestureData gestureData) {
        for (WearableDeviceListener listener : mChildren) {
            // Gesture data follows the same synchronous, in-order fan-out as sensor data.
            listener.onGestureDataRead(gestureData);
        }
    }

    @Override
    public void onDevicePropertiesRead(DeviceProperties deviceProperties) {
        for (WearableDeviceListener listener : mChildren) {
            // Device properties reach every child as one shared instance; with no children the
            // read result goes nowhere.
            listener.onDevicePropertiesRead(deviceProperties);
        }
    }
}
