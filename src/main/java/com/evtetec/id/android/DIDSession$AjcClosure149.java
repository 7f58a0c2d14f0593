/*
 * Proceeds into DIDSession.migrateFromBlueCookie_aroundBody148 for AspectJ around advice, passing
 * a String plus the success and failure callbacks from stored state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure149 extends AroundClosure {
    public DIDSession$AjcClosure149(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The five slots run session, String, RequestSuccess, RequestFailure, JoinPoint; run
        // itself returns null, so callers learn results only through the callbacks.
        DIDSession.migrateFromBlueCookie_aroundBody148(
                (DIDSession) temp[0],
                (String) temp[1],
                (DIDSession.RequestSuccess) temp[2],
                (DIDSession.RequestFailure) temp[3],
                (JoinPoint) temp[4]);
        return null;
    }
}
