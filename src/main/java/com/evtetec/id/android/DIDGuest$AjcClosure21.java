/*
 * Lets AspectJ around advice on DIDGuest.secondsUntilLowTrust proceed into that method's body
 * through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

//
// An AroundClosure for secondsUntilLowTrust_aroundBody20 called from secondsUntilLowTrust
//
public class DIDGuest$AjcClosure21 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure21(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Conversions.longObject boxes the body's long result. The state array holds the DIDGuest,
		// then the join point.
		return Conversions.longObject(DIDGuest.secondsUntilLowTrust_aroundBody20((DIDGuest)state[0], (JoinPoint)state[1]));
	}
}
