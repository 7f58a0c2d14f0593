/*
 * Lets AspectJ around advice on DIDOptionalConfigs.getSourceName proceed into that method's body
 * through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getSourceName_aroundBody0 called from getSourceName
//
public class DIDOptionalConfigs$AjcClosure1 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$AjcClosure1(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Returns the body's result unchanged. Slot 0 is the DIDOptionalConfigs and slot 1 the
		// join point.
		return DIDOptionalConfigs.getSourceName_aroundBody0((DIDOptionalConfigs)state[0], (JoinPoint)state[1]);
	}
}
