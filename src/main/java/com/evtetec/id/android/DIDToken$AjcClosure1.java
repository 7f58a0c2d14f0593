package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

//
// An AroundClosure for init$_aroundBody0 called from the constructor
//
public class DIDToken$AjcClosure1 extends AroundClosure {
	//
	// Constructor
	//
	public DIDToken$AjcClosure1(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		DIDToken.init$_aroundBody0((DIDToken)state[0], (JSONObject)state[1], (JoinPoint)state[2]);
		return null;
	}
}
