/*
 * Calls launchRegistration_aroundBody74, passing the String held in slot 1 between the session and
 * the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure75 extends AroundClosure {
    public DIDSession$AjcClosure75(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A null String in slot 1 is passed through as is.
        DIDSession.launchRegistration_aroundBody74((DIDSession) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
