/*
 * AspectJ around-closure that calls loginWithBlueCookieBody with the captured target and
 * arguments.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure9 extends AroundClosure {
	public DIDSessionManager$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots must be ordered target, string, success callback, failure callback, or the casts
		// fail.
		DIDSessionManager.loginWithBlueCookieBody((DIDSessionManager) state[0], (String) state[1], (com.evtetec.id.android.IDIDSessionManager.RequestSuccess) state[2], (com.evtetec.id.android.IDIDSessionManager.RequestFailure) state[3]);
		return null;
	}
}
