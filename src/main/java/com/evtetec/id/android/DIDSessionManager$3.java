/*
 * Volley error listener for the blue-cookie login request. It keeps the failure and success
 * callbacks, the correlation id and the tracker. It posts a DIDSessionManager$3$1 to the main
 * looper, so classifying the error and calling any callback happen on the main thread.
 */
package com.evtetec.id.android;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.evtetec.id.android.log.DIDTracker;

class DIDSessionManager$3 implements Response.ErrorListener {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ String val$correlationId;
    final /* synthetic */ DIDTracker val$didTracker;
    final /* synthetic */ IDIDSessionManager.RequestFailure val$failureAction;
    final /* synthetic */ IDIDSessionManager.RequestSuccess val$successAction;

    DIDSessionManager$3(DIDSessionManager this$0, IDIDSessionManager.RequestFailure requestFailure, String correlationId, IDIDSessionManager.RequestSuccess requestSuccess, DIDTracker didTracker) {
        this.this$0 = this$0;
        this.val$failureAction = requestFailure;
        this.val$correlationId = correlationId;
        this.val$successAction = requestSuccess;
        this.val$didTracker = didTracker;
    }

    public void onErrorResponse(VolleyError error) {
        // The VolleyError itself goes to the runnable, which reads its networkResponse.
        new Handler(this.this$0.context.getMainLooper()).post(new DIDSessionManager$3$1(this, error));
    }
}
