/*
 * Lets AspectJ around advice on DIDGuest.secondsUntilRefreshTokenExpiration proceed into that
 * method's body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for secondsUntilRefreshTokenExpiration_aroundBody14 called from secondsUntilRefreshTokenExpiration
//
public class DIDGuest$AjcClosure15 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure15(Object[] _state) {
		// AroundClosure keeps this array as state, which run reads back.
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The long result is boxed into an Object for the advice. Slot 0 must be the DIDGuest and
		// slot 1 the join point.
		return Conversions.longObject(DIDGuest.secondsUntilRefreshTokenExpiration_aroundBody14((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
