package com.evtetec.id.android;

import org.json.JSONObject;

/**
 * Runs after a login succeeds. It syncs the guest, notifies the delegate, then the caller's
 * callback, and handles any additional action last.
 */
class DIDSession$3  implements IDIDSessionManager.RequestSuccess<DIDAdditionalAction> {
	final DIDSession session;
	final DIDSession.RequestSuccess loginSuccessAction;

	DIDSession$3(DIDSession session, DIDSession.RequestSuccess loginSuccessAction) {
		this.session = session;
		this.loginSuccessAction = loginSuccessAction;
	}

    /**
     * Callback that passes the current guest object to the UNID controller and notifies the session delegate.
     * It also calls the RequestSuccess callback passed to the constructor, if the
     * caller sent one, and then handles the additional action, if there is one.
     *
     * @param additionalAction - A parameter representing an additional action which the app should perform as a part of the request chain.
     */
    public void success(DIDAdditionalAction additionalAction) {
        // The guest JSON is read once, so the controller and the caller's callback get the same
        // object.
        JSONObject tempGuestJSON = DIDGuest.getInstance().getGuestJSON();
        DIDUnidController.getInstance().setGuest(tempGuestJSON, this.session.context);

        if (this.session.didSessionDelegate != null) {
            this.session.didSessionDelegate.onLoginBlueSuccess();
        }

        if (this.loginSuccessAction != null) {
            this.loginSuccessAction.onSuccess(tempGuestJSON);
        }

        // The additional action runs only after both notifications have been sent.
        if (additionalAction != null) {
            this.session.handleAdditionalAction(additionalAction);
        }
    }
}
