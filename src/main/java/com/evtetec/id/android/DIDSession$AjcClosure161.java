/*
 * Proceeds into DIDSession.onTokenRefreshFailure_aroundBody160 for AspectJ around advice, passing
 * the DIDSessionManagerFailure held in the state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure161 extends AroundClosure {
    public DIDSession$AjcClosure161(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The casts expect session, DIDSessionManagerFailure and JoinPoint in slots 0 to 2.
        DIDSession.onTokenRefreshFailure_aroundBody160(
                (DIDSession) temp[0],
                (DIDSessionManagerFailure) temp[1],
                (JoinPoint) temp[2]);
        return null;
    }
}
