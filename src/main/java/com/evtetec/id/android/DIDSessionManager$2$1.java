/*
 * Runnable that passes a successful blue-cookie login response, with the success callback and
 * correlation id held by DIDSessionManager$2, to handleSuccessfulBlueCookieLogin. It is posted to
 * the main looper, so that call runs on the main thread.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

class DIDSessionManager$2$1 implements Runnable {
    final /* synthetic */ DIDSessionManager$2 this$1;
    final /* synthetic */ ImprovedGuestControllerResponse val$response;

    DIDSessionManager$2$1(DIDSessionManager$2 this$1, ImprovedGuestControllerResponse improvedGuestControllerResponse) {
        this.this$1 = this$1;
        this.val$response = improvedGuestControllerResponse;
    }

    public void run() {
        this.this$1.this$0.handleSuccessfulBlueCookieLogin(this.val$response, this.this$1.val$successAction, this.this$1.val$correlationId);
    }
}
