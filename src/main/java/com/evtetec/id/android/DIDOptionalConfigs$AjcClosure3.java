/*
 * Lets AspectJ around advice on DIDOptionalConfigs.getSiteID proceed into that method's body
 * through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getSiteID_aroundBody2 called from getSiteID
//
public class DIDOptionalConfigs$AjcClosure3 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$AjcClosure3(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The casts expect the DIDOptionalConfigs in slot 0 and the join point in slot 1.
		return DIDOptionalConfigs.getSiteID_aroundBody2((DIDOptionalConfigs)state[0], (JoinPoint)state[1]);
	}
}
