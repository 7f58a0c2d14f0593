/*
 * Proceeds into DIDSession.logout_aroundBody118 for AspectJ around advice; slot 0 is the session
 * and slot 1 the JoinPoint.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure119 extends AroundClosure {
    public DIDSession$AjcClosure119(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The args parameter of run is ignored in favour of this stored state.
        Object[] temp = (Object[]) this.state;

        DIDSession.logout_aroundBody118(
                (DIDSession) temp[0],
                (JoinPoint) temp[1]);
        return null;
    }
}
