/*
 * AspectJ around-closure whose run invokes resetInternalStateBody on the captured instance,
 * ignoring run's own arguments, and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure29 extends AroundClosure {
	public DIDSessionManager$AjcClosure29(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		DIDSessionManager.resetInternalStateBody((DIDSessionManager) state[0]);
		return null;
	}
}
