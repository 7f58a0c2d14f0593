/*
 * The single callback through which a simulated sensor delivers each reading's timestamp, values
 * and accuracy status.
 */
package unity.bose.com.wearableplugin.simulation;

import unity.bose.com.wearableplugin.internal.WearableSensorStatus;

/**
 * Receives a simulated sensor's readings.
 */
public interface SimulatedSensorListener {
    void sensorUpdate(short timestamp, double[] data, WearableSensorStatus status);
}
