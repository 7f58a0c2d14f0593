package unity.bose.com.wearableplugin.internal;

/**
 * State of a requested sensor or gesture configuration change; getValue() is the number Unity receives.
 */
public enum ConfigurationStatus {
    Idle(0),
    Pending(1),
    Success(2),
    Failed(3);

    private final int value;

    ConfigurationStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
