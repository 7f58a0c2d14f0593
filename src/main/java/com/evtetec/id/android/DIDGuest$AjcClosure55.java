/*
 * Runs the real validGuestJSON check for the invocation-count aspect: a JSON object passes only
 * when it is non-empty and holds a "token" key, otherwise update throws GuestException.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.json.JSONObject;

//
// An AroundClosure for validGuestJSON_aroundBody54 called from validGuestJSON
//
public class DIDGuest$AjcClosure55 extends AroundClosure {
	//
	// Constructor
	//
	public DIDGuest$AjcClosure55(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// Unlike the other closures, state[0] is the checked JSONObject rather than a guest,
		// because validGuestJSON is static.
		return Conversions.booleanObject(DIDGuest.validGuestJSON_aroundBody54((JSONObject)state[0], (JoinPoint)state[1]));
	}
}
