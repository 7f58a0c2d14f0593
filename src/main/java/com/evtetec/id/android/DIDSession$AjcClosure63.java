/*
 * Calls launchGooglePlusLogin_aroundBody62 with the session, DIDOptionalConfigs and join point
 * taken from the captured state when AspectJ advice proceeds.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure63 extends AroundClosure {
    public DIDSession$AjcClosure63(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Once the call returns, null goes back to the advice.
        DIDSession.launchGooglePlusLogin_aroundBody62((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
