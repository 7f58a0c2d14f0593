/*
 * Volley success listener for the blue-cookie login request. It does no work on the delivery
 * thread. Instead it posts a DIDSessionManager$2$1 to a Handler on the context's main looper, and
 * that runnable calls handleSuccessfulBlueCookieLogin with the stored success callback and
 * correlation id.
 */
package com.evtetec.id.android;

import android.os.Handler;

import com.android.volley.Response;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

class DIDSessionManager$2 implements Response.Listener<ImprovedGuestControllerResponse> {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ String val$correlationId;
    final /* synthetic */ IDIDSessionManager.RequestSuccess val$successAction;

    DIDSessionManager$2(DIDSessionManager this$0, IDIDSessionManager.RequestSuccess requestSuccess, String correlationId) {
        this.this$0 = this$0;
        this.val$successAction = requestSuccess;
        this.val$correlationId = correlationId;
    }

    public void onResponse(ImprovedGuestControllerResponse response) {
        // A new Handler is made for each response; it only needs the main looper, so nothing is
        // kept between calls.
        new Handler(this.this$0.context.getMainLooper()).post(new DIDSessionManager$2$1(this, response));
    }
}
