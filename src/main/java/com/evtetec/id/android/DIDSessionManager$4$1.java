/*
 * DIDActivityStatusResult handed to the activity-status success callback; it returns the requested
 * activity code and derives an approval status from the response.
 */
package com.evtetec.id.android;

import com.evtetec.id.android.improvedguestcontroller.ImprovedGuestControllerResponse;

import org.json.JSONObject;

class DIDSessionManager$4$1 implements DIDActivityStatusResult {
    final /* synthetic */ DIDSessionManager$4 this$1;
    final /* synthetic */ ImprovedGuestControllerResponse val$response;
    final /* synthetic */ JSONObject val$responseContents;

    DIDSessionManager$4$1(DIDSessionManager$4 this$1, ImprovedGuestControllerResponse improvedGuestControllerResponse, JSONObject responseContents) {
        this.this$1 = this$1;
        this.val$response = improvedGuestControllerResponse;
        this.val$responseContents = responseContents;
    }

    public String getActivityCode() {
        return this.this$1.val$activityCode;
    }

    /**
     * An error takes precedence over data: the result is ERROR when the response has an error.
     * Otherwise it is the approvalStatus field, or UNKNOWN when that field is absent or empty;
     * optString does not throw on a missing key.
     */
    public String getApprovalStatus() {
        if (this.val$response.hasError()) {
            return "ERROR";
        }
        String approvalStatus = this.val$responseContents.optString("approvalStatus");
        if (DIDUtils.isNullOrEmpty(approvalStatus)) {
            return "UNKNOWN";
        }
        return approvalStatus;
    }
}
