/*
 * Proceeds into DIDSession.getDoNotDisturb_aroundBody128 for AspectJ around advice, using the
 * stored session and join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure129 extends AroundClosure {
    public DIDSession$AjcClosure129(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The result is passed back unchanged, without the Conversions boxing used by the boolean
        // getters.
        return DIDSession.getDoNotDisturb_aroundBody128(
                (DIDSession) temp[0],
                (JoinPoint) temp[1]);
    }
}
