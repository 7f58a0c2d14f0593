/*
 * Calls launchProfile_aroundBody78 using the same three-slot session, configs and join point
 * layout as DIDSession$AjcClosure77.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure79 extends AroundClosure {
    public DIDSession$AjcClosure79(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The advice receives null from run.
        DIDSession.launchProfile_aroundBody78((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
