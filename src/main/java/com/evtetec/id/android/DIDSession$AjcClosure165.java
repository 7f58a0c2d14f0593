/*
 * Proceeds into DIDSession.onSSOLoginFailure_aroundBody164 for AspectJ around advice, passing the
 * DIDSessionManagerFailure held in the state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure165 extends AroundClosure {
    public DIDSession$AjcClosure165(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // Slot 1 must be a DIDSessionManagerFailure; the body returns nothing, so null follows.
        DIDSession.onSSOLoginFailure_aroundBody164(
                (DIDSession) temp[0],
                (DIDSessionManagerFailure) temp[1],
                (JoinPoint) temp[2]);
        return null;
    }
}
