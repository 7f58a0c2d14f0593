/*
 * Lets AspectJ around advice on DIDOptionalConfigs.getTemplateName proceed into that method's body
 * through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getTemplateName_aroundBody6 called from getTemplateName
//
public class DIDOptionalConfigs$AjcClosure7 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$AjcClosure7(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Returns the body's result unchanged. State holds the DIDOptionalConfigs, then the join
		// point.
		return DIDOptionalConfigs.getTemplateName_aroundBody6((DIDOptionalConfigs)state[0], (JoinPoint)state[1]);
	}
}
