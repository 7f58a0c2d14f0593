/*
 * Calls launchRegistration_aroundBody72, which takes only the session and the join point from
 * state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure73 extends AroundClosure {
    public DIDSession$AjcClosure73(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null in either slot passes its cast unchanged.
        DIDSession.launchRegistration_aroundBody72((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
