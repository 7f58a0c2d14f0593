/*
 * Calls launchGooglePlusLogin_aroundBody64, whose state holds only the session and the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure65 extends AroundClosure {
    public DIDSession$AjcClosure65(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Swapping the two slots would throw ClassCastException on the first cast.
        DIDSession.launchGooglePlusLogin_aroundBody64((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
