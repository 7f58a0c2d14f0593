/*
 * Lets AspectJ around advice on DIDOptionalConfigsBuilder.build proceed into that method's body
 * through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for build_aroundBody10 called from build
//
public class DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure11 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure11(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// build takes no argument, so state holds only the builder and the join point. The body's
		// result is returned unchanged.
		return DIDOptionalConfigs.DIDOptionalConfigsBuilder.build_aroundBody10((DIDOptionalConfigs.DIDOptionalConfigsBuilder)state[0], (JoinPoint)state[1]);
	}
}
