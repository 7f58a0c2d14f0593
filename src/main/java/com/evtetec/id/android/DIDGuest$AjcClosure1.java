package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getInstance_aroundBody0 called from getInstance
//
public class DIDGuest$AjcClosure1 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure1(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		return DIDGuest.getInstance_aroundBody0((JoinPoint)state[0]);
	}
}
