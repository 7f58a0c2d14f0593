/*
 * AspectJ around-closure that runs shutdownBody on the instance in state slot 0; the void call
 * yields null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure27 extends AroundClosure {
	public DIDSessionManager$AjcClosure27(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		DIDSessionManager.shutdownBody((DIDSessionManager) state[0]);
		return null;
	}
}
