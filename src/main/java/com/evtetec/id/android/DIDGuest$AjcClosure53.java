/*
 * Runs the real hasEntitlements body for the invocation-count aspect; it is true only when an
 * "entitlements" array exists with at least one element, and false if reading it throws.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for hasEntitlements_aroundBody52 called from hasEntitlements
//
public class DIDGuest$AjcClosure53 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure53(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Boxed for run's Object return.
		return Conversions.booleanObject(DIDGuest.hasEntitlements_aroundBody52((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
