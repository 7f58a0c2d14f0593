/*
 * Calls launchProfile_aroundBody76 with the session, DIDOptionalConfigs and join point captured in
 * state when AspectJ advice proceeds.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure77 extends AroundClosure {
    public DIDSession$AjcClosure77(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored, so inputs come only from state.
        DIDSession.launchProfile_aroundBody76((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
