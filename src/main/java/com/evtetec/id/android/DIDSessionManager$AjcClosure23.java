package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDSessionManager$AjcClosure23 extends AroundClosure {
	public DIDSessionManager$AjcClosure23(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slot 3 holds a boxed boolean; Conversions.booleanValue unwraps it for the primitive
		// parameter.
		DIDSessionManager.loginSSO_aroundBody22((DIDSessionManager) state[0], (String) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]);
		return null;
	}
}
