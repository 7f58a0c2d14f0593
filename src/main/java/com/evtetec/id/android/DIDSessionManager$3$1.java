/*
 * Main-thread handler for a failed blue-cookie login, built from the Volley error's network
 * response. It takes one of three paths. A connectivity error clears isRunningRequest, reports the
 * default recoverable failure and logs the event. A response that still carries data is treated as
 * a login and passed to handleSuccessfulBlueCookieLogin. Anything else clears isRunningRequest,
 * reports a recoverable failure with status code, headers, parsed body and error, and closes the
 * timed event as failed.
 */
package com.evtetec.id.android;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.evtetec.id.android.improvedguestcontroller.DIDNetworkResponseUtils;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

class DIDSessionManager$3$1 implements Runnable {
    final /* synthetic */ DIDSessionManager$3 this$1;
    final /* synthetic */ VolleyError val$error;

    DIDSessionManager$3$1(DIDSessionManager$3 this$1, VolleyError volleyError) {
        this.this$1 = this$1;
        this.val$error = volleyError;
    }

    public void run() {
        NetworkResponse networkResponse = this.val$error.networkResponse;
        ImprovedGuestControllerResponse response = new ImprovedGuestControllerResponse(networkResponse);
        if (response.isConnectivityError()) {
            this.this$1.this$0.isRunningRequest = false;
            if (this.this$1.val$failureAction != null) {
                this.this$1.val$failureAction.failure(DIDSessionManagerRecoverableFailure.getDefaultError());
            }
            this.this$1.this$0.eventLogger(this.this$1.val$correlationId, false, null, response);
        } else if (response.hasData()) {
            // isRunningRequest is left untouched on this path, and handleSuccessfulBlueCookieLogin
            // receives the request's success callback.
            this.this$1.this$0.handleSuccessfulBlueCookieLogin(response, this.this$1.val$successAction, this.this$1.val$correlationId);
        } else {
            ImprovedGuestControllerError error = response.getError();
            this.this$1.this$0.isRunningRequest = false;
            if (this.this$1.val$failureAction != null) {
                // This reads statusCode and headers directly from networkResponse, so this branch
                // expects the error to carry one.
                this.this$1.val$failureAction.failure(new DIDSessionManagerRecoverableFailure(networkResponse.statusCode, networkResponse.headers, DIDNetworkResponseUtils.getJSONObjectFromResponseSilently(networkResponse), error));
            }
            this.this$1.val$didTracker.logTimedEvent(this.this$1.val$correlationId, false);
        }
    }
}
