/*
 * Proceeds into DIDSession.getActivityStatus_aroundBody108 for AspectJ around advice, passing a
 * String and the caller's success and failure callbacks from the stored state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure109 extends AroundClosure {
    public DIDSession$AjcClosure109(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // Results can only reach the caller through those callbacks, because run always returns
        // null.
        DIDSession.getActivityStatus_aroundBody108(
                (DIDSession) temp[0],
                (String) temp[1],
                (DIDSession.RequestSuccess) temp[2],
                (DIDSession.RequestFailure) temp[3],
                (JoinPoint) temp[4]);
        return null;
    }
}
