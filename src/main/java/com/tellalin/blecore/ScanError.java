/*
 * Turns the platform's numeric scan failure codes into named values.
 */
package com.tellalin.blecore;

import android.bluetooth.le.ScanCallback;

/**
 * Why a scan failed: the platform's scan failure codes plus the manager's own checks.
 */
public enum ScanError {
    /**
     * The first four constants match ScanCallback's four failure codes that fromErrorCode knows.
     */
    ALREADY_STARTED,
    APPLICATION_REGISTRATION_FAILED,
    INTERNAL_ERROR,
    FEATURE_UNSUPPORTED,
    BLUETOOTH_DISABLED,
    UNKNOWN;

    /**
     * fromErrorCode never returns BLUETOOTH_DISABLED; that value is not a ScanCallback code.
     */
    public static ScanError fromErrorCode(int errorCode) {
        switch (errorCode) {
            case ScanCallback.SCAN_FAILED_ALREADY_STARTED:
                return ALREADY_STARTED;
            case ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED:
                return APPLICATION_REGISTRATION_FAILED;
            case ScanCallback.SCAN_FAILED_INTERNAL_ERROR:
                return INTERNAL_ERROR;
            case ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED:
                return FEATURE_UNSUPPORTED;
            // Any other code, including codes this switch does not list, becomes UNKNOWN instead
            // of throwing.
            default:
                return UNKNOWN;
        }
    }
}
