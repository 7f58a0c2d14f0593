/*
 * Lets AspectJ around advice on DIDGuest.isAccessTokenExpired proceed into that method's body
 * through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for isAccessTokenExpired_aroundBody16 called from isAccessTokenExpired
//
public class DIDGuest$AjcClosure17 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure17(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The primitive boolean result is boxed by Conversions.booleanObject, since run returns
		// Object. State holds the DIDGuest, then the join point.
		return Conversions.booleanObject(DIDGuest.isAccessTokenExpired_aroundBody16((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
