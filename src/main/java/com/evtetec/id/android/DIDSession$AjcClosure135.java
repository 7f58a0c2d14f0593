/*
 * Proceeds into DIDSession.refreshGuestData_aroundBody134 for AspectJ around advice, taking the
 * session and join point from the state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure135 extends AroundClosure {
    public DIDSession$AjcClosure135(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        DIDSession.refreshGuestData_aroundBody134(
                (DIDSession) temp[0],
                (JoinPoint) temp[1]);
        // The body returns nothing, so run returns null.
        return null;
    }
}
