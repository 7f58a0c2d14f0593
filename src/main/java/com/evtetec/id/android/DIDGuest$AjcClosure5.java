/*
 * Lets AspectJ around advice on a DIDGuest.update call taking a JSONObject proceed into
 * update_aroundBody4 through run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

//
// An AroundClosure for update_aroundBody4 called from update
//
public class DIDGuest$AjcClosure5 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure5(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// The casts expect the DIDGuest, the JSONObject argument and the join point, in that
		// order. A void body leaves null to return.
		DIDGuest.update_aroundBody4((DIDGuest)state[0], (JSONObject)state[1], (JoinPoint)state[2]);
		return null;
	}
}
