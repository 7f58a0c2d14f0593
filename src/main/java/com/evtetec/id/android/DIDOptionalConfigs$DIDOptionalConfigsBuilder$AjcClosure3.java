/*
 * Lets AspectJ around advice on DIDOptionalConfigsBuilder.siteID proceed into that method's body
 * through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for siteID_aroundBody2 called from siteID
//
public class DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure3 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure3(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The casts expect the builder, the String argument and the join point, in that order. The
		// result passes through.
		return DIDOptionalConfigs.DIDOptionalConfigsBuilder.siteID_aroundBody2((DIDOptionalConfigs.DIDOptionalConfigsBuilder)state[0], (String)state[1], (JoinPoint)state[2]);
	}
}
