/*
 * Calls launchRecoverUsername_aroundBody84 with the session, DIDOptionalConfigs and join point
 * held in state when AspectJ advice proceeds.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure85 extends AroundClosure {
    public DIDSession$AjcClosure85(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Wrong slot types show up here as ClassCastException.
        DIDSession.launchRecoverUsername_aroundBody84((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
