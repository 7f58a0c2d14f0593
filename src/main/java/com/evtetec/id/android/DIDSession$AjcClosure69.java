/*
 * Calls launchRegistration_aroundBody68 with the session, DIDOptionalConfigs and join point from
 * the state array when AspectJ advice proceeds.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure69 extends AroundClosure {
    public DIDSession$AjcClosure69(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Returns null, and any exception from the target propagates to the advice.
        DIDSession.launchRegistration_aroundBody68((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
