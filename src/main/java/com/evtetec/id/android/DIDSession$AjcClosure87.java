/*
 * Calls launchRecoverUsername_aroundBody86, and its state layout matches DIDSession$AjcClosure85,
 * with only the called body differing.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure87 extends AroundClosure {
    public DIDSession$AjcClosure87(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run returns null and does not read its args parameter.
        DIDSession.launchRecoverUsername_aroundBody86((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
