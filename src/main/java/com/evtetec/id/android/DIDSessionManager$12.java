/*
 * Volley success listener for a guest-checker request that only records telemetry. When the parsed
 * ImprovedGuestControllerResponse carries an error, its key error code and category go to the
 * tracker under the request's correlation id. In either case the timed event for that id is then
 * closed as successful.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;
import com.evtetec.id.android.log.DIDTracker;

class DIDSessionManager$12 implements Response.Listener<ImprovedGuestControllerResponse> {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ DIDTracker val$didTracker;
    final /* synthetic */ String val$guestCheckerRequestCorrelationId;

    DIDSessionManager$12(DIDSessionManager this$0, DIDTracker didTracker, String guestCheckerRequestCorrelationId) {
        this.this$0 = this$0;
        this.val$didTracker = didTracker;
        this.val$guestCheckerRequestCorrelationId = guestCheckerRequestCorrelationId;
    }

    public void onResponse(ImprovedGuestControllerResponse response) {
        if (response.hasError()) {
            ImprovedGuestControllerError error = response.getError();
            this.val$didTracker.trackError(this.val$guestCheckerRequestCorrelationId, error.getKeyErrorCode(), error.getKeyErrorCategory(), null);
        }
        // This runs even after an error was tracked, so the timed event is closed with true
        // whenever the HTTP call itself succeeded.
        this.val$didTracker.logTimedEvent(this.val$guestCheckerRequestCorrelationId, true);
    }
}
