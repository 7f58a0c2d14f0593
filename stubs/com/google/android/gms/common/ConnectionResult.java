// Stand-in for Play services' ConnectionResult: the result handed to a failed connection's listener.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    // Codes GoogleApiAvailability.isGooglePlayServicesAvailable answers (read by dtss/unid's Util)
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_INVALID = 9;
    public static final int SERVICE_UPDATING = 18;

    private final int mErrorCode;

    public ConnectionResult(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public boolean isSuccess() {
        return mErrorCode == SUCCESS;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + mErrorCode + "}";
    }
}
