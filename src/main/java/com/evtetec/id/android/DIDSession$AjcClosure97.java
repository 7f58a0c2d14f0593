/*
 * Calls launchResetPassword_aroundBody96, the variant whose state holds just the session and the
 * join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure97 extends AroundClosure {
    public DIDSession$AjcClosure97(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A missing slot 1 throws ArrayIndexOutOfBoundsException.
        DIDSession.launchResetPassword_aroundBody96((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
