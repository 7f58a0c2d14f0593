/*
 * AspectJ around-closure that replays loginSSOBody on the captured target with two strings and a
 * flag.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionManager$AjcClosure23 extends AroundClosure {
	public DIDSessionManager$AjcClosure23(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slot 3 holds a boxed boolean, which Conversions.booleanValue unboxes.
		DIDSessionManager.loginSSOBody((DIDSessionManager) state[0], (String) state[1], (String) state[2], Conversions.booleanValue(state[3]));
		return null;
	}
}
