/*
 * Calls launchProfile_aroundBody82, feeding it the String stored in slot 1 of the captured state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure83 extends AroundClosure {
    public DIDSession$AjcClosure83(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Cast order follows the state array: session, String, join point.
        DIDSession.launchProfile_aroundBody82((DIDSession) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
