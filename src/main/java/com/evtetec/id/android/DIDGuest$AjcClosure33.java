/*
 * Wraps the real getEntitlementsJSONArray body so the invocation-count aspect can run it; that
 * body returns null unless the guest holds a non-empty "entitlements" array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getEntitlementsJSONArray_aroundBody32 called from getEntitlementsJSONArray
//
public class DIDGuest$AjcClosure33 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure33(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Incoming _args are ignored; input comes only from the captured state.
		return DIDGuest.getEntitlementsJSONArray_aroundBody32((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
