package com.evtetec.id.android;

/**
 * A request to the sign-in flow, named by its request code.
 */
public class DIDRequest {
    private final int requestCode;

    public DIDRequest(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public String toString() {
        return "DIDRequest{requestCode=" + requestCode + "}";
    }
}
