/*
 * Volley error listener paired with the guest-checker success listener. It wraps the VolleyError
 * in an ImprovedGuestControllerError, records that error's key code and category against the
 * correlation id, then closes the timed event as failed.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerError;
import com.evtetec.id.android.log.DIDTracker;

class DIDSessionManager$13 implements Response.ErrorListener {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ DIDTracker val$didTracker;
    final /* synthetic */ String val$guestCheckerRequestCorrelationId;

    DIDSessionManager$13(DIDSessionManager this$0, DIDTracker didTracker, String guestCheckerRequestCorrelationId) {
        this.this$0 = this$0;
        this.val$didTracker = didTracker;
        this.val$guestCheckerRequestCorrelationId = guestCheckerRequestCorrelationId;
    }

    public void onErrorResponse(VolleyError error) {
        ImprovedGuestControllerError icgcError = new ImprovedGuestControllerError(error);
        this.val$didTracker.trackError(this.val$guestCheckerRequestCorrelationId, icgcError.getKeyErrorCode(), icgcError.getKeyErrorCategory(), null);
        // The result is always false here, because on this path a transport-level failure counts
        // as a failed event.
        this.val$didTracker.logTimedEvent(this.val$guestCheckerRequestCorrelationId, false);
    }
}
