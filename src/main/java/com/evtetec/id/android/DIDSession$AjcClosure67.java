/*
 * Calls launchGooglePlusLogin_aroundBody66 with a String argument held in slot 1 of the captured
 * state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure67 extends AroundClosure {
    public DIDSession$AjcClosure67(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 2 must be the join point, and the args array given to run is never read.
        DIDSession.launchGooglePlusLogin_aroundBody66((DIDSession) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
