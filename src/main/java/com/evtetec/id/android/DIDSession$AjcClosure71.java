/*
 * Calls launchRegistration_aroundBody70, and its three-slot state layout matches
 * DIDSession$AjcClosure69, differing only in the body it calls.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure71 extends AroundClosure {
    public DIDSession$AjcClosure71(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order must be session, then configs, then join point.
        DIDSession.launchRegistration_aroundBody70((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
