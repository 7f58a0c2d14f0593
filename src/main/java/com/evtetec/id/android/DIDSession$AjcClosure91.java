/*
 * Calls launchRecoverUsername_aroundBody90, passing the String from slot 1 between the session and
 * the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure91 extends AroundClosure {
    public DIDSession$AjcClosure91(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 must hold the join point.
        DIDSession.launchRecoverUsername_aroundBody90((DIDSession) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
