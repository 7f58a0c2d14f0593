/*
 * Calls launchResetPassword_aroundBody94 using the same three-slot layout as
 * DIDSession$AjcClosure93.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure95 extends AroundClosure {
    public DIDSession$AjcClosure95(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Returns null to the advice after the call.
        DIDSession.launchResetPassword_aroundBody94((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
