/*
 * Lets AspectJ around advice on a DIDGuest.update call taking a JSONObject proceed into
 * update_aroundBody2 through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

//
// An AroundClosure for update_aroundBody2 called from update
//
public class DIDGuest$AjcClosure3 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure3(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		DIDGuest.update_aroundBody2((DIDGuest)state[0], (JSONObject)state[1], (JoinPoint)state[2]);
		// The body returns nothing, so run returns null. State holds the DIDGuest, the JSONObject
		// and the join point.
		return null;
	}
}
