/*
 * Lets AspectJ around advice on a DIDGuest.update call taking a JSONObject and a boolean proceed
 * into update_aroundBody6 through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.json.JSONObject;

//
// An AroundClosure for update_aroundBody6 called from update
//
public class DIDGuest$AjcClosure7 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure7(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The boolean travels boxed in slot 2. Conversions.booleanValue unboxes it before the
		// call. Nothing is returned, hence the null.
		DIDGuest.update_aroundBody6((DIDGuest)state[0], (JSONObject)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
		return null;
	}
}
