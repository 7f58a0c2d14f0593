/*
 * Calls launchResetPassword_aroundBody92 with the session, DIDOptionalConfigs and join point
 * stored in state when AspectJ advice proceeds.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure93 extends AroundClosure {
    public DIDSession$AjcClosure93(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Casts follow the slot order, and args is unused.
        DIDSession.launchResetPassword_aroundBody92((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
