package com.evtetec.id.android;

import org.json.JSONObject;

/**
 * Passes the result through unchanged. With a null callback the result is dropped silently.
 */
class DIDSession$7  implements IDIDSessionManager.RequestSuccess<JSONObject> {
	final DIDSession session;
	final DIDSession.RequestSuccess successAction;

	DIDSession$7(DIDSession session, DIDSession.RequestSuccess successAction) {
		this.session = session;
		this.successAction = successAction;
	}


    /**
     * Callback called in the event that a request was successful.
     * Calls the success action passed to the constructor, if the caller sent one.
     *
     * @param result - The JSON object returned by the request.
     */
    public void success(JSONObject result) {
        if (this.successAction != null) {
            this.successAction.onSuccess(result);
        }
    }
}
