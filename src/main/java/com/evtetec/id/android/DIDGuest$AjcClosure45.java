/*
 * Runs the real hasToken body for the invocation-count aspect, checking for a "token" key in the
 * guest JSON; isLoggedIn and update both depend on it.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for hasToken_aroundBody44 called from hasToken
//
public class DIDGuest$AjcClosure45 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure45(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Boxed because run returns Object.
		return Conversions.booleanObject(DIDGuest.hasToken_aroundBody44((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
