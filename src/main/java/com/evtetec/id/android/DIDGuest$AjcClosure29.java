package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getProfile_aroundBody28 called from getProfile
//
public class DIDGuest$AjcClosure29 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure29(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Unpacks the {guest, join point} array built by getProfile and runs the real body.
		return DIDGuest.getProfile_aroundBody28((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
