/*
 * Runs the real hasS2 body for the invocation-count aspect, testing for an "s2" key; getS2 returns
 * null whenever this is false.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for hasS2_aroundBody50 called from hasS2
//
public class DIDGuest$AjcClosure51 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure51(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The boolean is boxed here and unboxed by the hasS2 wrapper.
		return Conversions.booleanObject(DIDGuest.hasS2_aroundBody50((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
