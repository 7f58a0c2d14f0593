/*
 * Proceeds into DIDSession.setDoNotDisturb_aroundBody132 for AspectJ around advice, passing on a
 * value read from the stored state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure133 extends AroundClosure {
    public DIDSession$AjcClosure133(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // Slot 1 must hold a Boolean, and the JoinPoint sits in slot 2.
        DIDSession.setDoNotDisturb_aroundBody132(
                (DIDSession) temp[0],
                (Boolean) temp[1],
                (JoinPoint) temp[2]);
        return null;
    }
}
