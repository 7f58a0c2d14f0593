// Stand-in for the sign-in SDK's UpdateProfileCallbackData: the outcome of the profile screen.
package com.evtetec.id.android;

public class UpdateProfileCallbackData {
    private final OneIDError error;

    public UpdateProfileCallbackData(OneIDError error) {
        this.error = error;
    }

    public OneIDError getError() {
        return error;
    }
}
