/*
 * Runs the real hasProfile body for the invocation-count aspect; getProfileJSON calls it to decide
 * whether to read the "profile" key or return null.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for hasProfile_aroundBody46 called from hasProfile
//
public class DIDGuest$AjcClosure47 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure47(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The boolean is boxed since run returns Object.
		return Conversions.booleanObject(DIDGuest.hasProfile_aroundBody46((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
