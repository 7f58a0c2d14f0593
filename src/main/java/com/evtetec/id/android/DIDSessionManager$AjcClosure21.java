/*
 * AspectJ around-closure that, when the advice proceeds, calls the static
 * setEditableProfileFieldsBody with the arguments captured at construction.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDSessionManager$AjcClosure21 extends AroundClosure {
	public DIDSessionManager$AjcClosure21(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slot order is fixed as target, JSON, success callback, failure callback, or the casts
		// fail.
		DIDSessionManager.setEditableProfileFieldsBody((DIDSessionManager) state[0], (JSONObject) state[1], (com.evtetec.id.android.IDIDSessionManager.RequestSuccess) state[2], (com.evtetec.id.android.IDIDSessionManager.RequestFailure) state[3]);
		return null;
	}
}
