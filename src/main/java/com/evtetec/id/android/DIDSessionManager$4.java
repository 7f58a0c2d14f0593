/*
 * Volley success listener for the activity-status request. It reads the response data and, when a
 * success callback was given, passes it a DIDSessionManager$4$1 that reports the activity code and
 * approval status.
 */
package com.evtetec.id.android;

import com.android.volley.Response;
import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

import org.json.JSONObject;

class DIDSessionManager$4 implements Response.Listener<ImprovedGuestControllerResponse> {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ String val$activityCode;
    final /* synthetic */ IDIDSessionManager.RequestSuccess val$successAction;

    DIDSessionManager$4(DIDSessionManager this$0, IDIDSessionManager.RequestSuccess requestSuccess, String activityCode) {
        this.this$0 = this$0;
        this.val$successAction = requestSuccess;
        this.val$activityCode = activityCode;
    }

    public void onResponse(ImprovedGuestControllerResponse response) {
        // The data is read before the callback check and handed to the result. getApprovalStatus
        // only reads it when the response has no error.
        JSONObject responseContents = response.getData();
        if (this.val$successAction != null) {
            this.val$successAction.success(new DIDSessionManager$4$1(this, response, responseContents));
        }
    }
}
