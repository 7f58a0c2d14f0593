/*
 * Lets AspectJ around advice on DIDGuest.secondsUntilTokenExpiration proceed into that method's
 * body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for secondsUntilTokenExpiration_aroundBody12 called from secondsUntilTokenExpiration
//
public class DIDGuest$AjcClosure13 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure13(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The body returns a primitive long. Conversions.longObject boxes it because run returns
		// Object. State holds the DIDGuest, then the join point.
		return Conversions.longObject(DIDGuest.secondsUntilTokenExpiration_aroundBody12((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
