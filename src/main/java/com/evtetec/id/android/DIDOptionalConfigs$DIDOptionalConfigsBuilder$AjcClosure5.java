/*
 * Lets AspectJ around advice on DIDOptionalConfigsBuilder.affiliateName proceed into that method's
 * body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for affiliateName_aroundBody4 called from affiliateName
//
public class DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure5 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure5(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// run ignores _args. The builder, the String argument and the join point come from state
		// slots 0 to 2.
		return DIDOptionalConfigs.DIDOptionalConfigsBuilder.affiliateName_aroundBody4((DIDOptionalConfigs.DIDOptionalConfigsBuilder)state[0], (String)state[1], (JoinPoint)state[2]);
	}
}
