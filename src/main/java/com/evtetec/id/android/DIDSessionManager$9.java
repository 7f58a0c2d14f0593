/*
 * Volley error listener for an SSO login request that sorts the failure into three outcomes. A
 * connectivity error is logged with the source app and reported as the default recoverable
 * failure. An error response that still carries data is handled as a successful login. Anything
 * else is logged with the HTTP status. Then a critical error logs the session out and sends a
 * DIDResponse, while other errors become a recoverable failure with status, headers and body. Each
 * failure path notifies both didssoLoginManagerDelegate and delegate.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

class DIDSessionManager$9 implements Response.ErrorListener {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ String val$accountAppPackageName;
    final /* synthetic */ String val$eventId;
    final /* synthetic */ boolean val$isSilentLogin;

    DIDSessionManager$9(DIDSessionManager this$0, String eventId, String accountAppPackageName, boolean isSilentLogin) {
        this.this$0 = this$0;
        this.val$eventId = eventId;
        this.val$accountAppPackageName = accountAppPackageName;
        this.val$isSilentLogin = isSilentLogin;
    }

    public void onErrorResponse(VolleyError error) {
        DIDSessionManagerFailure sessionManagerFailure;
        ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(error.networkResponse);
        if (response.isConnectivityError()) {
            // For package com.sample.app the logged extras are from_app(com.sample.app).
            this.this$0.eventLogger(this.val$eventId, false, String.format("from_app(%s)", new Object[]{this.val$accountAppPackageName}), response);
            sessionManagerFailure = DIDSessionManagerRecoverableFailure.getDefaultError();
            this.this$0.didssoLoginManagerDelegate.onFailureSSOLogin();
            this.this$0.delegate.onSSOLoginFailure(sessionManagerFailure);
            // Returns early, so the data and error branches below never run for a connectivity
            // error.
            return;
        }
        if (response.hasData()) {
            this.this$0.handleSuccessfulSSOLogin(response, this.val$accountAppPackageName, this.val$eventId, this.val$isSilentLogin);
        } else {
            // For status 401 from com.sample.app this yields
            // http_status_code(401),from_app(com.sample.app).
            String extras = String.format("http_status_code(%s),from_app(%s)", new Object[]{Integer.valueOf(response.getStatusCode()), this.val$accountAppPackageName});
            this.this$0.eventLogger(this.val$eventId, false, extras, response);
            ImprovedGuestControllerError icgcError = response.getError();
            if (icgcError.isCriticalError()) {
                sessionManagerFailure = new DIDSessionManagerUnrecoverableFailure(icgcError.getKeyErrorCategory(), icgcError.getKeyErrorCode());
                // The session is ended, and a DIDResponse built with DIDRequest(-1) is sent
                // through DIDSessionDelegateManager, before the delegates hear of the failure.
                this.this$0.logout();
                DIDSessionDelegateManager.getInstance().sendResponse(this.this$0.context, new DIDResponse(34, new DIDRequest(-1)));
            } else {
                // This reads networkResponse fields directly, and the ImprovedGuestControllerError
                // is not passed into this failure.
                sessionManagerFailure = new DIDSessionManagerRecoverableFailure(error.networkResponse.statusCode, error.networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(error.networkResponse));
            }
            this.this$0.didssoLoginManagerDelegate.onFailureSSOLogin();
            this.this$0.delegate.onSSOLoginFailure(sessionManagerFailure);
        }
    }
}
