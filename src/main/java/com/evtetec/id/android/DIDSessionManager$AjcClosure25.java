/*
 * AspectJ around-closure that runs logoutBody on the instance stored in state slot 0 and returns
 * null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure25 extends AroundClosure {
	public DIDSessionManager$AjcClosure25(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		DIDSessionManager.logoutBody((DIDSessionManager) state[0]);
		return null;
	}
}
