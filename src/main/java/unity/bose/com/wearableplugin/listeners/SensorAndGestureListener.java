/*
 * Turns the SDK's sensor and gesture callbacks into three simpler hooks. onSensorDataRead unpacks
 * each sample into a double array and routes it by whether it carries a quaternion or a vector.
 * onGestureDataRead passes on a gesture's timestamp and type. The hooks do nothing here, so a
 * subclass overrides only the ones it needs.
 */
package unity.bose.com.wearableplugin.listeners;

import com.tellalin.wearable.sensordata.GestureData;
import com.tellalin.wearable.sensordata.Quaternion;
import com.tellalin.wearable.sensordata.QuaternionAccuracy;
import com.tellalin.wearable.sensordata.SensorValue;
import com.tellalin.wearable.sensordata.Vector;
import com.tellalin.wearable.sensordata.VectorAccuracy;
import com.tellalin.wearable.services.wearablesensor.GestureType;
import com.tellalin.wearable.services.wearablesensor.SensorType;
import com.tellalin.wearable.wearabledevice.BaseWearableDeviceListener;

/**
 * Device listener that hands sensor samples on as plain arrays (x, y, z for vectors; x, y, z, w
 * for quaternions) and gestures as their type and timestamp. Subclasses override the three
 * methods below.
 */
public class SensorAndGestureListener extends BaseWearableDeviceListener {

    @Override
    public void onSensorDataRead(SensorValue sensorValue) {
        // Narrowing to short keeps the low 16 bits; for example, 70000 becomes 4464.
        final short timestamp = (short) sensorValue.timestamp();
        final Quaternion quaternion = sensorValue.quaternion();
        // A sample that has a quaternion is reported only as a quaternion, even if it also has a
        // vector. A sample with neither is dropped silently.
        if (quaternion != null) {
            onQuaternionSensorDataRead(timestamp, sensorValue.sensorType(),
                    new double[]{quaternion.x(), quaternion.y(), quaternion.z(), quaternion.w()},
                    sensorValue.quaternionAccuracy());
            return;
        }
        final Vector vector = sensorValue.vector();
        if (vector != null) {
            onVectorSensorDataRead(timestamp, sensorValue.sensorType(),
                    new double[]{vector.x(), vector.y(), vector.z()},
                    sensorValue.vectorAccuracy());
        }
    }

    @Override
    public void onGestureDataRead(GestureData gestureData) {
        // Unlike sensor data, the gesture timestamp is passed on without narrowing to short.
        onGestureReceived(gestureData.timestamp(), gestureData.type());
    }

    public void onVectorSensorDataRead(short samplePosition, SensorType sensorType, double[] data, VectorAccuracy accuracy) {
    }

    public void onQuaternionSensorDataRead(short samplePosition, SensorType sensorType, double[] data, QuaternionAccuracy accuracy) {
    }

    public void onGestureReceived(int samplePosition, GestureType type) {
    }
}
