/*
 * Site-config listener that, once configuration has loaded, passes an updated profile to
 * guestController.setProfile. On completion it unregisters itself and builds a DIDGuestProfile
 * from the caller's data, the DIDGuest singleton's profile JSON, etag and display name, and the
 * loaded site config. It hands that profile to setProfile with the session's storage strategy and
 * both callbacks. An exception becomes the default recoverable failure. The finally block records
 * the error fields and closes the timed event, and config load errors go to siteConfigLoadError.
 */
package com.evtetec.id.android;

import com.android.volley.VolleyError;
import com.evtetec.id.android.localization.DIDLocalizationAndConfigManager;
import com.evtetec.id.android.localization.SiteConfigLoadListener;
import com.evtetec.id.android.log.DIDTracker;

import org.json.JSONObject;

class DIDSessionManager$7 implements SiteConfigLoadListener {
    final /* synthetic */ DIDSessionManager this$0;
    final /* synthetic */ String val$correlationId;
    final /* synthetic */ JSONObject val$data;
    final /* synthetic */ DIDTracker val$didTracker;
    final /* synthetic */ IDIDSessionManager.RequestFailure val$failureAction;
    final /* synthetic */ IDIDSessionManager.RequestSuccess val$successAction;

    DIDSessionManager$7(DIDSessionManager this$0, JSONObject data, IDIDSessionManager.RequestSuccess requestSuccess, IDIDSessionManager.RequestFailure requestFailure, DIDTracker didTracker, String correlationId) {
        this.this$0 = this$0;
        this.val$data = data;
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
        try {
            DIDGuest guest = DIDGuest.getInstance();
            JSONObject profile = guest.getProfileJSON();
            // Unlike DIDSessionManager$6, val$data is the first constructor argument; getString
            // still throws when swid is absent.
            DIDGuestProfile guestProfile = new DIDGuestProfile(this.val$data, profile.getString("swid"), guest.getEtag(), guest.getDisplayNameJSON(), profile, DIDLocalizationAndConfigManager.getInstance().getSiteConfigData());
            // The callbacks go on to setProfile, so the outcome of the save is reported from
            // there, not here. noErrors only reflects building and submitting the profile.
            this.this$0.guestController.setProfile(guestProfile, this.this$0.guestDataStorageStrategy, this.val$successAction, this.val$failureAction);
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
            this.val$didTracker.trackError(this.val$correlationId, keyErrorCode, keyErrorCategory, errorMessage);
            // This runs whether or not a success callback exists, since this method has no
            // callback guard.
            this.val$didTracker.logTimedEvent(this.val$correlationId, noErrors);
        }
    }

    public void configLoadError(VolleyError error) {
        this.this$0.siteConfigLoadError(error, this.val$failureAction, this.val$didTracker, this.val$correlationId);
    }
}
