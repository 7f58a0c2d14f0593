/*
 * Calls launchRecoverUsername_aroundBody88, which needs only the session and the join point from
 * state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure89 extends AroundClosure {
    public DIDSession$AjcClosure89(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Null entries pass the casts and reach the target unchanged.
        DIDSession.launchRecoverUsername_aroundBody88((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
