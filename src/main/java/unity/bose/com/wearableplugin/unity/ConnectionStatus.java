package unity.bose.com.wearableplugin.unity;

/**
 * Connection progress as Unity sees it; getValue() is the number Unity receives.
 */
public enum ConnectionStatus {
    Disconnected(0),
    Searching(1),
    Connecting(2),
    SecurePairingRequired(3),
    FirmwareUpdateAvailable(4),
    FirmwareUpdateRequired(5),
    Connected(6),
    Failed(7),
    Cancelled(8);

    private final int value;

    ConnectionStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
