/*
 * Lets AspectJ around advice on DIDOptionalConfigs.getProvidedProfile proceed into that method's
 * body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getProvidedProfile_aroundBody8 called from getProvidedProfile
//
public class DIDOptionalConfigs$AjcClosure9 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$AjcClosure9(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The body's result goes back to the advice as is. Slot 0 is the DIDOptionalConfigs and
		// slot 1 the join point.
		return DIDOptionalConfigs.getProvidedProfile_aroundBody8((DIDOptionalConfigs)state[0], (JoinPoint)state[1]);
	}
}
