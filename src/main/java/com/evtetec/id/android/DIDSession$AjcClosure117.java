/*
 * Proceeds into DIDSession.logout_aroundBody116 for AspectJ around advice, taking the session and
 * join point from the constructor's state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure117 extends AroundClosure {
    public DIDSession$AjcClosure117(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        DIDSession.logout_aroundBody116(
                (DIDSession) temp[0],
                (JoinPoint) temp[1]);
        // The body returns nothing, so null is returned.
        return null;
    }
}
