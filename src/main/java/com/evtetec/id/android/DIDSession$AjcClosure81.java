/*
 * Calls launchProfile_aroundBody80, the variant that needs only the session and the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure81 extends AroundClosure {
    public DIDSession$AjcClosure81(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 is the session and slot 1 the join point, and a shorter array throws
        // ArrayIndexOutOfBoundsException.
        DIDSession.launchProfile_aroundBody80((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
