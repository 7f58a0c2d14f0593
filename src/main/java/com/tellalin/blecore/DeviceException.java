package com.tellalin.blecore;

/**
 * Errors during device connection or initialization.
 */
public class DeviceException extends Exception {

    /**
     * Fixed so that serialized instances stay compatible across builds of this class.
     */
    private static final long serialVersionUID = 3153767216954077716L;

    /**
     * Firmware update required code.
     * See {@link FirmwareUpdateRequiredException}.
     */
    public static final int FIRMWARE_UPDATE_REQUIRED = 1;

    /**
     * Unsupported device code.
     */
    public static final int UNSUPPORTED_DEVICE = 2;

    /**
     * No matching device types found code.
     */
    public static final int NO_MATCHING_DEVICE_TYPES_FOUND = 3;

    /**
     * Cancelled code.
     */
    public static final int CANCELLED = 4;

    /**
     * Disconnected by device code.
     */
    public static final int DISCONNECTED_BY_DEVICE = 5;

    /**
     * the internal gatt characteristic list has changed and needs to be refreshed
     */
    public static final int REFRESH_REQUIRED = 6;

    /**
     * Bonding failed
     */
    public static final int BONDING_FAILED = 7;

    /**
     * General timeout.
     */
    public static final int TIMEOUT = 8;

    /**
     * Generates a {@link DeviceException} for a given {@code code}.
     *
     * @param code the desired code to fetch the exception
     */
    protected DeviceException(int code) {
        // codeToMessage throws IllegalStateException for anything outside codes 1 to 8, so this
        // constructor accepts only the named codes.
        this(codeToMessage(code), code);
    }

    /**
     * Customized code and specific {@code message} for errors.
     *
     * @param message the message for the exception.
     * @param code the desired code for the exception.
     */
    protected DeviceException(String message, int code) {
        // No check on the code here. MissingCharacteristicException passes 0, which no constant
        // names.
        super(message);
        mCode = code;
    }

    /**
     * Every new code constant needs a case here, or the single-argument constructor throws for it.
     */
    private static String codeToMessage(int code) {
        switch (code) {
        case FIRMWARE_UPDATE_REQUIRED: return "Firmware update required";
        case UNSUPPORTED_DEVICE: return "Unsupported device";
        case NO_MATCHING_DEVICE_TYPES_FOUND: return "No matching device types found";
        case CANCELLED: return "Cancelled";
        case DISCONNECTED_BY_DEVICE: return "Disconnected by device";
        case REFRESH_REQUIRED: return "Services/characteristics refresh required";
        case BONDING_FAILED: return "Bonding failed";
        case TIMEOUT: return "Timeout";
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * Code for the exception.
     *
     * @return returns an Integer with the corresponding exception code.
     */
    public int code() {
        return mCode;
    }

    private final int mCode;

    /**
     * Indicates a firmware update is required before this device can be used.
     *
     * @param minimumVersion The minimum version required.
     * @return the {@link FirmwareUpdateRequiredException}
     */
    public static DeviceException firmwareUpdateRequired(int minimumVersion) {
        // This is the one factory that returns a subclass rather than a plain DeviceException.
        return new FirmwareUpdateRequiredException(minimumVersion);
    }

    /**
     * Indicates the device being used is not supported.
     *
     * @return the {@link DeviceException}
     */
    public static DeviceException unsupportedDevice() {
        return new DeviceException(UNSUPPORTED_DEVICE);
    }

    /**
     * Indicates no matching device types were found for this device.
     *
     * @return the {@link DeviceException}
     */
    public static DeviceException noMatchingDeviceTypesFound() {
        return new DeviceException(NO_MATCHING_DEVICE_TYPES_FOUND);
    }

    /**
     * Indicates the operation was cancelled.
     *
     * @return the {@link DeviceException}
     */
    public static DeviceException cancelled() {
        return new DeviceException(CANCELLED);
    }

    /**
     * Indicates the operation was disconnected by the device.
     *
     * @return the {@link DeviceException}
     */
    public static DeviceException disconnectedByDevice() {
        return new DeviceException(DISCONNECTED_BY_DEVICE);
    }

    /**
     * Indicates the services and characteristics must be refreshed.
     *
     * @return the {@link DeviceException}
     */
    public static DeviceException refreshRequired() {
        return new DeviceException(REFRESH_REQUIRED);
    }

    /**
     * Indicates bonding failed.
     *
     * @return the {@link DeviceException}
     */
    public static DeviceException bondingFailed() {
        return new DeviceException(BONDING_FAILED);
    }

    /**
     * Indicates a general timeout. GattConnectCallback uses it when service discovery has not
     * finished within 10 seconds of connecting.
     */
    public static DeviceException timeout() {
        return new DeviceException(TIMEOUT);
    }
}
