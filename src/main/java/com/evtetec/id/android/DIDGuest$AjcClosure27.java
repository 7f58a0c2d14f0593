/*
 * Lets the invocation-count aspect run the real getProfileJSON body, which yields the guest's
 * "profile" object, or null when there is none.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getProfileJSON_aroundBody26 called from getProfileJSON
//
public class DIDGuest$AjcClosure27 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure27(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The casts rely on DIDGuest packing the state as {guest, join point}.
		return DIDGuest.getProfileJSON_aroundBody26((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
