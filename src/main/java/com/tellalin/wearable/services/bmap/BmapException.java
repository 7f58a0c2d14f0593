/*
 * Turns integer error codes from a device into DeviceException instances with readable messages.
 * The public constructor looks the code up in codeToMessage, and the static factories cover the
 * first five codes. The protected constructor lets a subclass pass its own message together with
 * any code.
 */
package com.tellalin.wearable.services.bmap;

import com.tellalin.blecore.DeviceException;

public class BmapException extends DeviceException {

    /**
     * Each factory is shorthand for new BmapException(code) with the matching constant, so its
     * message comes from codeToMessage.
     */
    public static BmapException invalidLength() {
        return new BmapException(INVALID_LENGTH);
    }

    public static BmapException invalidChecksum() {
        return new BmapException(INVALID_CHECKSUM);
    }

    public static BmapException fblockNotSupported() {
        return new BmapException(FBLOCK_NOT_SUPPORTED);
    }

    public static BmapException functionNotSupported() {
        return new BmapException(FUNCTION_NOT_SUPPORTED);
    }

    public static BmapException operatorNotSupported() {
        return new BmapException(OPERATOR_NOT_SUPPORTED);
    }

    /**
     * Codes 13 and 14 are unassigned. They, and any other unlisted code, get a generic message.
     */
    public static final int INVALID_LENGTH = 1;
    public static final int INVALID_CHECKSUM = 2;
    public static final int FBLOCK_NOT_SUPPORTED = 3;
    public static final int FUNCTION_NOT_SUPPORTED = 4;
    public static final int OPERATOR_NOT_SUPPORTED = 5;
    public static final int INVALID_DATA = 6;
    public static final int DATA_UNAVAILABLE = 7;
    public static final int RUNTIME = 8;
    public static final int TIMEOUT = 9;
    public static final int INVALID_STATE = 10;
    public static final int DEVICE_NOT_FOUND = 11;
    public static final int BUSY = 12;
    public static final int OTA_UPDATE = 15;
    public static final int OTA_LOW_BATTERY = 16;
    public static final int OTA_NO_CHARGER = 17;
    /**
     * FBLOCK_SPECIFIC is 255, well above the sequential codes 1 to 17.
     */
    public static final int FBLOCK_SPECIFIC = 0xff;

    /**
     * Skips codeToMessage, so the message is whatever the subclass passes.
     */
    protected BmapException(String message, int code) {
        super(message, code);
    }

    /**
     * The message is derived from the code before the superclass sees it, so code and message
     * always agree for this constructor.
     */
    public BmapException(int code) {
        super(codeToMessage(code), code);
    }

    /**
     * Maps a code to its message: 9 gives "Operation timed out" and 255 gives "Function Block
     * specific error", while 0 or a negative value falls to the default and yields "Error 0" or
     * "Error -3".
     */
    private static String codeToMessage(int error) {
        switch (error) {
            case INVALID_LENGTH:
                return "Invalid length";
            case INVALID_CHECKSUM:
                return "Invalid checksum";
            case FBLOCK_NOT_SUPPORTED:
                return "Function block not supported";
            case FUNCTION_NOT_SUPPORTED:
                return "Function not supported";
            case OPERATOR_NOT_SUPPORTED:
                return "Operator not supported for function";
            case INVALID_DATA:
                return "Sent data values are incorrect";
            case DATA_UNAVAILABLE:
                return "Requested data is not available";
            case RUNTIME:
                return "Temporary read/write error";
            case TIMEOUT:
                return "Operation timed out";
            case INVALID_STATE:
                return "Requested action is not applicable to the current state";
            case DEVICE_NOT_FOUND:
                return "Device not found in paired list";
            case BUSY:
                return "Device is busy";
            // The OTA cases appear out of numeric order, which does not change how the switch
            // behaves.
            case OTA_LOW_BATTERY:
                return "OTA upgrade cannot start because battery is too low";
            case OTA_NO_CHARGER:
                return "OTA upgrade cannot start because charger is not connected";
            case OTA_UPDATE:
                return "OTA upgrade in progress";
            case FBLOCK_SPECIFIC:
                return "Function Block specific error";
            default:
                // A device may answer with a code not listed here.
                return "Error " + error;
        }
    }
}
