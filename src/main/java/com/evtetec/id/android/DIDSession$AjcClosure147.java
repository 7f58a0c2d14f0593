/*
 * Proceeds into DIDSession.migrateFromBlueCookie_aroundBody146 for AspectJ around advice, passing
 * a String read from the constructor's state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure147 extends AroundClosure {
    public DIDSession$AjcClosure147(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The casts expect session, String and JoinPoint in slots 0 to 2.
        DIDSession.migrateFromBlueCookie_aroundBody146(
                (DIDSession) temp[0],
                (String) temp[1],
                (JoinPoint) temp[2]);
        return null;
    }
}
