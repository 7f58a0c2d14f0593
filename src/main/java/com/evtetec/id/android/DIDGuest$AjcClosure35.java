/*
 * Runs the real getEntitlements body for the invocation-count aspect, wrapping
 * getEntitlementsJSONArray's result, which is null when no entitlements exist, in a
 * DIDEntitlements.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getEntitlements_aroundBody34 called from getEntitlements
//
public class DIDGuest$AjcClosure35 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure35(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// state[0] is the guest and state[1] its join point.
		return DIDGuest.getEntitlements_aroundBody34((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
