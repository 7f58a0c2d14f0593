/*
 * Lets AspectJ around advice on DIDGuest.isRefreshTokenExpired proceed into that method's body
 * through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for isRefreshTokenExpired_aroundBody18 called from isRefreshTokenExpired
//
public class DIDGuest$AjcClosure19 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure19(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Boxes the body's boolean for the advice. The casts expect the DIDGuest in slot 0 and the
		// join point in slot 1.
		return Conversions.booleanObject(DIDGuest.isRefreshTokenExpired_aroundBody18((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
