/*
 * Runs the real hasEtag body for the invocation-count aspect, testing the guest JSON for an "etag"
 * key; getEtag returns null when it is absent.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for hasEtag_aroundBody56 called from hasEtag
//
public class DIDGuest$AjcClosure57 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure57(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Boxed because run returns Object.
		return Conversions.booleanObject(DIDGuest.hasEtag_aroundBody56((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
