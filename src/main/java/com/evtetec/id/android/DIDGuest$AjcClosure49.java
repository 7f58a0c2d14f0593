/*
 * Runs the real hasDisplayName body for the invocation-count aspect, testing the guest JSON for a
 * "displayName" key; getDisplayNameJSON reads that object only when this holds.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for hasDisplayName_aroundBody48 called from hasDisplayName
//
public class DIDGuest$AjcClosure49 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure49(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Boxed so the result fits run's Object return.
		return Conversions.booleanObject(DIDGuest.hasDisplayName_aroundBody48((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
