/*
 * Runs the real hasGuest body for the invocation-count aspect; it is true only when the guest JSON
 * is neither null nor empty.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for hasGuest_aroundBody42 called from hasGuest
//
public class DIDGuest$AjcClosure43 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure43(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// run must return an Object, so the boolean is boxed here and unboxed again by the
		// hasGuest wrapper.
		return Conversions.booleanObject(DIDGuest.hasGuest_aroundBody42((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
