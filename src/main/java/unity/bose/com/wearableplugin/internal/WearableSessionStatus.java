package unity.bose.com.wearableplugin.internal;

/**
 * State of the session as Unity sees it; getValue() is the number Unity receives.
 */
public enum WearableSessionStatus {
    CLOSED(0),
    OPENING(1),
    OPEN(2);

    private final int value;

    WearableSessionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
