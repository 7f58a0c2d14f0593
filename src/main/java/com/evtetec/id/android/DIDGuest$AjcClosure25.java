package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getToken_aroundBody24 called from getToken
//
public class DIDGuest$AjcClosure25 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure25(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		return DIDGuest.getToken_aroundBody24((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
