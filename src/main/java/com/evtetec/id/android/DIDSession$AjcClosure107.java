/*
 * Proceeds into DIDSession.launchDisplayName_aroundBody106 with a String argument for AspectJ
 * around advice, taking values from the constructor's state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure107 extends AroundClosure {
    public DIDSession$AjcClosure107(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The casts expect session, String and JoinPoint in slots 0 to 2; a mismatch throws
        // ClassCastException.
        DIDSession.launchDisplayName_aroundBody106(
                (DIDSession) temp[0],
                (String) temp[1],
                (JoinPoint) temp[2]);
        return null;
    }
}
