package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getS2_aroundBody30 called from getS2
//
public class DIDGuest$AjcClosure31 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure31(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Index 0 is the guest and index 1 the join point, as getS2 packs them.
		return DIDGuest.getS2_aroundBody30((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
