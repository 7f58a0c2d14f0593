package unity.bose.com.wearableplugin.internal;

/**
 * Sensors as Unity numbers them; getValue() is that number.
 */
public enum SensorId {
    Accelerometer(0),
    Gyroscope(1),
    Rotation(2),
    Game_Rotation_Vector(3);

    private final int value;

    SensorId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
