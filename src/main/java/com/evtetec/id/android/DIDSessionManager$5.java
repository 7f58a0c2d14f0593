/*
 * Volley error listener for the activity-status request. It converts the VolleyError into an
 * ImprovedGuestControllerError and, if a failure callback was given, reports an unrecoverable
 * failure built from the key error category and code.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;

class DIDSessionManager$5 implements Response.ErrorListener {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ IDIDSessionManager.RequestFailure val$failureAction;

    DIDSessionManager$5(DIDSessionManager this$0, IDIDSessionManager.RequestFailure requestFailure) {
        this.this$0 = this$0;
        this.val$failureAction = requestFailure;
    }

    public void onErrorResponse(VolleyError error) {
        ImprovedGuestControllerError icgcError = new ImprovedGuestControllerError(error);
        if (this.val$failureAction != null) {
            // There is no recoverable variant on this path: every transport error becomes a
            // DIDSessionManagerUnrecoverableFailure.
            this.val$failureAction.failure(new DIDSessionManagerUnrecoverableFailure(icgcError.getKeyErrorCategory(), icgcError.getKeyErrorCode()));
        }
    }
}
