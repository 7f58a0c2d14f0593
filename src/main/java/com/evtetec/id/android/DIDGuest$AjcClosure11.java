/*
 * Lets AspectJ around advice on DIDGuest.getGuestJSON proceed into that method's body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getGuestJSON_aroundBody10 called from getGuestJSON
//
public class DIDGuest$AjcClosure11 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure11(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// run ignores _args. Slot 0 of the state array is the DIDGuest and slot 1 is the join
		// point.
		return DIDGuest.getGuestJSON_aroundBody10((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
