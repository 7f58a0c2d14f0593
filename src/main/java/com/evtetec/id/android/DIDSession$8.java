package com.evtetec.id.android;

class DIDSession$8  implements IDIDSessionManager.RequestFailure {
	final DIDSession session;
	final DIDSession.RequestFailure failureAction;

	DIDSession$8(DIDSession session, DIDSession.RequestFailure failureAction) {
		this.session = session;
		this.failureAction = failureAction;
	}

    /**
     * Callback called in the event of an error.
     * Calls the failure action passed to the constructor, if the caller sent one.
     *
     * @param failure - A DIDSessionManagerFailure that describes the error.
     */
    public void failure(DIDSessionManagerFailure failure) {
        // The exception is created only when there is a callback to receive it. Otherwise the
        // failure is ignored.
        if (this.failureAction != null) {
            this.failureAction.onFailure(new DIDException(failure));
        }
    }
}
