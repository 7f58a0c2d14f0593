/*
 * Calls launchResetPassword_aroundBody98, passing the String stored in slot 1 between the session
 * and the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure99 extends AroundClosure {
    public DIDSession$AjcClosure99(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // args is ignored, and a null String is forwarded unchanged.
        DIDSession.launchResetPassword_aroundBody98((DIDSession) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
