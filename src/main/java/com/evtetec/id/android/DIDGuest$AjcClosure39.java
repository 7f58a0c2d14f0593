/*
 * Runs the real getDisplayNameJSON body for the invocation-count aspect, returning the guest's
 * "displayName" object, or null when the key is missing.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getDisplayNameJSON_aroundBody38 called from getDisplayNameJSON
//
public class DIDGuest$AjcClosure39 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure39(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The state order is guest, then join point.
		return DIDGuest.getDisplayNameJSON_aroundBody38((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
