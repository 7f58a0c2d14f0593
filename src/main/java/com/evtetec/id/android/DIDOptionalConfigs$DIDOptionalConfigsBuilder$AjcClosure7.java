/*
 * Lets AspectJ around advice on DIDOptionalConfigsBuilder.templateName proceed into that method's
 * body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for templateName_aroundBody6 called from templateName
//
public class DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure7 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure7(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Slot 0 is the builder, slot 1 the String argument and slot 2 the join point. The body's
		// result is returned as is.
		return DIDOptionalConfigs.DIDOptionalConfigsBuilder.templateName_aroundBody6((DIDOptionalConfigs.DIDOptionalConfigsBuilder)state[0], (String)state[1], (JoinPoint)state[2]);
	}
}
