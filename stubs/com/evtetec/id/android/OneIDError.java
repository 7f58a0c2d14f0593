// Stand-in for the sign-in SDK's OneIDError: an error code with its message.
package com.evtetec.id.android;

public class OneIDError extends Exception {
    private final String code;

    public OneIDError(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
