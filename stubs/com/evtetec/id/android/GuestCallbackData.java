// Stand-in for the sign-in SDK's GuestCallbackData: the guest of a login or registration, or its error.
package com.evtetec.id.android;

public class GuestCallbackData {
    private final OneID.Guest guest;
    private final OneIDError error;

    public GuestCallbackData(OneID.Guest guest, OneIDError error) {
        this.guest = guest;
        this.error = error;
    }

    public OneIDError getError() {
        return error;
    }
}
