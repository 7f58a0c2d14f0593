/*
 * Produces one simulated quaternion reading per sendUpdate call. It draws four independent values
 * in [0, 1) from a shared Random and adds a random sensor status. These are passed to the listener
 * with the caller's sequence number.
 */
package unity.bose.com.wearableplugin.simulation;

import java.util.Random;

import unity.bose.com.wearableplugin.internal.WearableSensorStatus;

/**
 * <p>
 * Simulated sensor that emits four random doubles representing a quaternion.
 * </p>
 */
public class SimulatedQuaternionSensor extends SimulatedSensor {

    private static Random random = new Random();
    private SimulatedSensorListener listener;

    SimulatedQuaternionSensor(SimulatedSensorListener listener) {
        this.listener = listener;
    }

    @Override
    public void sendUpdate(short sequence) {
        double[] values = {
                random.nextDouble(),
                random.nextDouble(),
                random.nextDouble(),
                random.nextDouble(),
        };
        listener.sensorUpdate(sequence, values, WearableSensorStatus.random());
    }
}
