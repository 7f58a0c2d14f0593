/*
 * Site-config listener that finishes a request once configuration has loaded. On completion it
 * unregisters itself and, if a success callback exists, builds a DIDGuestProfile from the DIDGuest
 * singleton's profile JSON, etag and display name plus the loaded site config. It then passes the
 * profile's client JSON to that callback. Any exception becomes the default recoverable failure,
 * and the tracker records the error fields and closes the timed event. A config load error is
 * delegated to siteConfigLoadError.
 */
package com.evtetec.id.android;

import com.android.volley.VolleyError;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;
import com.evtetec.id.android.log.DIDTracker;

import org.json.JSONObject;

class DIDSessionManager$6 implements SiteConfigLoadListener {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ String val$correlationId;
    final /* synthetic */ DIDTracker val$didTracker;
    final /* synthetic */ IDIDSessionManager.RequestFailure val$failureAction;
    final /* synthetic */ IDIDSessionManager.RequestSuccess val$successAction;

    DIDSessionManager$6(DIDSessionManager this$0, IDIDSessionManager.RequestSuccess requestSuccess, IDIDSessionManager.RequestFailure requestFailure, DIDTracker didTracker, String correlationId) {
        this.this$0 = this$0;
        this.val$successAction = requestSuccess;
        this.val$failureAction = requestFailure;
        this.val$didTracker = didTracker;
        this.val$correlationId = correlationId;
    }

    public void configLoadComplete() {
        String keyErrorCategory = null;
        // The listener is cleared first, so a later config load does not call this object again.
        DIDLocalizationAndConfigManager.getInstance().setSiteConfigLoadListener(null);
        boolean noErrors = true;
        String keyErrorCode = null;
        String errorMessage = null;
        // With no success callback nothing runs, not even the tracker calls, so the timed event
        // stays open.
        if (this.val$successAction != null) {
            try {
                DIDGuest guest = DIDGuest.getInstance();
                JSONObject profile = guest.getProfileJSON();
                // getString throws when swid is missing, which lands in the catch below as a
                // recoverable failure.
                DIDGuestProfile guestProfile = new DIDGuestProfile(profile.getString("swid"), guest.getEtag(), guest.getDisplayNameJSON(), profile, DIDLocalizationAndConfigManager.getInstance().getSiteConfigData());
                this.val$successAction.success(guestProfile.toClientJSON());
            } catch (Exception exception) {
                DIDLogger.logException(DIDSessionManager.TAG, exception);
                noErrors = false;
                DIDSessionManagerFailure failure = DIDSessionManagerRecoverableFailure.getDefaultError();
                keyErrorCode = failure.getKeyErrorCode();
                keyErrorCategory = failure.getKeyErrorCategory();
                errorMessage = exception.getMessage();
                if (this.val$failureAction != null) {
                    this.val$failureAction.failure(failure);
                }
            } finally {
                // On success all three values are still null, so trackError is called with nulls
                // and logTimedEvent with true.
                this.val$didTracker.trackError(this.val$correlationId, keyErrorCode, keyErrorCategory, errorMessage);
                this.val$didTracker.logTimedEvent(this.val$correlationId, noErrors);
            }
        }
    }

    public void configLoadError(VolleyError error) {
        this.this$0.siteConfigLoadError(error, this.val$failureAction, this.val$didTracker, this.val$correlationId);
    }
}
