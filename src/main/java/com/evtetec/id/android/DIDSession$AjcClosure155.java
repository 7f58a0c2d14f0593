/*
 * Proceeds into DIDSession.launchNewsletters_aroundBody154, the variant without configs, for
 * AspectJ around advice, using the stored state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure155 extends AroundClosure {
    public DIDSession$AjcClosure155(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // Slot 1 holds the String and slot 2 the JoinPoint.
        DIDSession.launchNewsletters_aroundBody154(
                (DIDSession) temp[0],
                (String) temp[1],
                (JoinPoint) temp[2]);
        return null;
    }
}
