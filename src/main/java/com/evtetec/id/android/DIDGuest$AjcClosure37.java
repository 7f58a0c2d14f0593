/*
 * Runs the real getDisplayName body for the invocation-count aspect; that body passes the whole
 * guest JSON, possibly null, to DIDDisplayName.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getDisplayName_aroundBody36 called from getDisplayName
//
public class DIDGuest$AjcClosure37 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure37(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The cast order follows DIDGuest's state array {guest, join point}.
		return DIDGuest.getDisplayName_aroundBody36((DIDGuest)state[0], (JoinPoint)state[1]);
	}
}
