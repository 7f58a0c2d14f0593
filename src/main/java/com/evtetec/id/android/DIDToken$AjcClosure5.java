/*
 * Lets AspectJ around advice on DIDToken.getAccessToken proceed into that method's body through
 * run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getAccessToken_aroundBody4 called from getAccessToken
//
public class DIDToken$AjcClosure5 extends AroundClosure {
	//
	// Constructor
	//
	public DIDToken$AjcClosure5(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Returns the body's result unchanged. Slot 0 is the DIDToken and slot 1 the join point.
		return DIDToken.getAccessToken_aroundBody4((DIDToken)state[0], (JoinPoint)state[1]);
	}
}
