package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getEtag_aroundBody40 called from getEtag
//
public class DIDGuest$AjcClosure41 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure41(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Guest at index 0, join point at index 1, matching getEtag. The result may be null.
		return DIDGuest.getEtag_aroundBody40((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
