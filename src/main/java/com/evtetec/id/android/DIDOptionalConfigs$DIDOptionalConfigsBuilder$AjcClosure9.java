/*
 * Lets AspectJ around advice on DIDOptionalConfigsBuilder.providedProfile proceed into that
 * method's body through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

//
// An AroundClosure for providedProfile_aroundBody8 called from providedProfile
//
public class DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure9 extends AroundClosure {
	//
	// Constructor
	//
	public DIDOptionalConfigs$DIDOptionalConfigsBuilder$AjcClosure9(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Here the argument in slot 1 is a JSONObject rather than a String. Slot 0 is the builder
		// and slot 2 the join point. The result passes through.
		return DIDOptionalConfigs.DIDOptionalConfigsBuilder.providedProfile_aroundBody8((DIDOptionalConfigs.DIDOptionalConfigsBuilder)state[0], (JSONObject)state[1], (JoinPoint)state[2]);
	}
}
