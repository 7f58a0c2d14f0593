/*
 * Calls DIDSession.launchFacebookLogin_aroundBody54 with the session, DIDOptionalConfigs and join
 * point held in state when AspectJ advice proceeds.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure55 extends AroundClosure {
    public DIDSession$AjcClosure55(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // No value flows back, since run returns null to the advice.
        DIDSession.launchFacebookLogin_aroundBody54((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
