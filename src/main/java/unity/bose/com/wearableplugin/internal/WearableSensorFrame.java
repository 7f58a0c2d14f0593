package unity.bose.com.wearableplugin.internal;

/**
 * The readings that share one sample position. A sensor with no reading at that position is null.
 */
public class WearableSensorFrame {
    public int timestamp;
    public WearableSensorVector accelerometer;
    public WearableSensorVector gyroscope;
    public WearableSensorQuaternion rotation;
    public WearableSensorQuaternion gameRotation;

    WearableSensorFrame(int timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "frame " + timestamp + ": accelerometer " + accelerometer + ", gyroscope " + gyroscope
                + ", rotation " + rotation + ", game rotation " + gameRotation;
    }
}
