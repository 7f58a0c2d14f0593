/*
 * Lets AspectJ around advice on DIDGuest.getTokenJSON proceed into that method's body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getTokenJSON_aroundBody22 called from getTokenJSON
//
public class DIDGuest$AjcClosure23 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure23(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The body's result is returned as is. Slot 0 is the DIDGuest and slot 1 the join point.
		return DIDGuest.getTokenJSON_aroundBody22((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
