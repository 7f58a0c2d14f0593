/*
 * Lets AspectJ around advice on DIDOptionalConfigsBuilder.sourceName proceed into that method's
 * body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for sourceName_aroundBody0 called from sourceName
//
public class DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure1 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure1(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// State holds the builder, the String argument and the join point, in that order. Whatever
		// the body returns is passed back.
		return DIDOptionalConfigs.DIDOptionalConfigsBuilder.sourceName_aroundBody0((DIDOptionalConfigs.DIDOptionalConfigsBuilder)state[0], (String)state[1], (JoinPoint)state[2]);
	}
}
