package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getTokenJSON_aroundBody2 called from getTokenJSON
//
public class DIDToken$AjcClosure3 extends AroundClosure {
	//
	// Constructor
	//
	public DIDToken$AjcClosure3(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		return DIDToken.getTokenJSON_aroundBody2((DIDToken)state[0], (JoinPoint)state[1]);
	}
}
