/*
 * Lets AspectJ around advice on DIDToken.getRefreshToken proceed into that method's body through
 * run.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//
// An AroundClosure for getRefreshToken_aroundBody6 called from getRefreshToken
//
public class DIDToken$AjcClosure7 extends AroundClosure {
	//
	// Constructor
	//
	public DIDToken$AjcClosure7(Object[] _state) {
		super(_state);
	}

	//
	// On execute
	//
	@Override
	public Object run(Object[] _args) {
		Object[] state = (Object[])this.state;
		// run ignores _args. It reads the DIDToken, then the join point, from state.
		return DIDToken.getRefreshToken_aroundBody6((DIDToken)state[0], (JoinPoint)state[1]);
	}
}
