package unity.bose.com.wearableplugin.internal;

import java.util.ArrayDeque;

/**
 * Collects readings into frames until Unity reads them. Readings with the sample position of the
 * newest frame join it; any other position starts a new frame. Past capacity the oldest frame is
 * dropped.
 */
public class WearableSensorDataStore {
    private final int capacity;
    private final ArrayDeque<WearableSensorFrame> frames = new ArrayDeque<>();

    public WearableSensorDataStore(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void addAccelerometerReading(WearableSensorVector vector, short timestamp) {
        frameFor(timestamp).accelerometer = vector;
    }

    public synchronized void addGyroscopeReading(WearableSensorVector vector, short timestamp) {
        frameFor(timestamp).gyroscope = vector;
    }

    /**
     * Readings from sensors other than the two rotation sensors are ignored.
     */
    public synchronized void addRotationReading(WearableSensorQuaternion quaternion, short timestamp, SensorId sensorId) {
        if (sensorId == SensorId.Rotation) {
            frameFor(timestamp).rotation = quaternion;
        } else if (sensorId == SensorId.Game_Rotation_Vector) {
            frameFor(timestamp).gameRotation = quaternion;
        }
    }

    public synchronized WearableSensorFrame[] getFrameSensor() {
        return frames.toArray(new WearableSensorFrame[0]);
    }

    public synchronized void clear() {
        frames.clear();
    }

    private WearableSensorFrame frameFor(short timestamp) {
        WearableSensorFrame newest = frames.peekLast();
        if (newest != null && newest.timestamp == timestamp) {
            return newest;
        }
        if (frames.size() >= capacity) {
            frames.pollFirst();
        }
        WearableSensorFrame frame = new WearableSensorFrame(timestamp);
        frames.addLast(frame);
        return frame;
    }
}
