package com.evtetec.id.android;

class DIDSession$4 implements IDIDSessionManager.RequestFailure {
	final DIDSession session;
	final DIDSession.RequestFailure loginFailureAction;

	DIDSession$4(DIDSession session, DIDSession.RequestFailure loginFailureAction) {
		this.session = session;
		this.loginFailureAction = loginFailureAction;
	}

    /**
     * Callback called in the event of a login failure.
     * It notifies the session delegate and calls the RequestFailure callback passed to the constructor, if the
     * caller sent one.
     *
     * @param failure - An Enum representing the error.
     */
    public void failure(DIDSessionManagerFailure failure) {
        // One exception is created and shared by the delegate and the callback. It is created even
        // when neither is set.
        DIDException exception = new DIDException(failure);

        // The delegate hears about the failure before the caller's callback does.
        if (this.session.didSessionDelegate != null) {
            this.session.didSessionDelegate.onLoginBlueFailure(exception);
        }
        if (this.loginFailureAction != null) {
            this.loginFailureAction.onFailure(exception);
        }
    }
}
