/*
 * Volley success listener for an SSO login request. It forwards the response, the account app
 * package name, the event id and the silent-login flag to handleSuccessfulSSOLogin.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

class DIDSessionManager$8 implements Response.Listener<ImprovedGuestControllerResponse> {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ String val$accountAppPackageName;
    final /* synthetic */ String val$eventId;
    final /* synthetic */ boolean val$isSilentLogin;

    DIDSessionManager$8(DIDSessionManager this$0, String accountAppPackageName, String eventId, boolean isSilentLogin) {
        this.this$0 = this$0;
        this.val$accountAppPackageName = accountAppPackageName;
        this.val$eventId = eventId;
        this.val$isSilentLogin = isSilentLogin;
    }

    public void onResponse(ImprovedGuestControllerResponse response) {
        // Unlike the blue-cookie listener, there is no main-looper post here, so
        // handleSuccessfulSSOLogin runs on whichever thread Volley delivers on.
        this.this$0.handleSuccessfulSSOLogin(response, this.val$accountAppPackageName, this.val$eventId, this.val$isSilentLogin);
    }
}
