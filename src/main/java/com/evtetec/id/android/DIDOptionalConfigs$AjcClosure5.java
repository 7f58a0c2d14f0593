/*
 * Lets AspectJ around advice on DIDOptionalConfigs.getAffiliateName proceed into that method's
 * body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getAffiliateName_aroundBody4 called from getAffiliateName
//
public class DIDOptionalConfigs$AjcClosure5 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$AjcClosure5(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// run ignores _args and reads the DIDOptionalConfigs and the join point from state, in
		// that order.
		return DIDOptionalConfigs.getAffiliateName_aroundBody4((DIDOptionalConfigs)state[0], (JoinPoint)state[1]);
	}
}
