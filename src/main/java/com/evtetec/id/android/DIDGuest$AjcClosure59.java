/*
 * Runs the real isLoggedIn body for the invocation-count aspect; that body just delegates to
 * hasToken, so a guest with any "token" key counts as logged in.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for isLoggedIn_aroundBody58 called from isLoggedIn
//
public class DIDGuest$AjcClosure59 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure59(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Boxed for run's Object return.
		return Conversions.booleanObject(DIDGuest.isLoggedIn_aroundBody58((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
