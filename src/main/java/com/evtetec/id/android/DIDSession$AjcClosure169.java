/*
 * Proceeds into DIDSession.getEditableProfileFields_aroundBody168 for AspectJ around advice,
 * handing over the caller's success and failure callbacks from stored state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure169 extends AroundClosure {
    public DIDSession$AjcClosure169(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The slots must be session, RequestSuccess, RequestFailure and JoinPoint; results can
        // only travel through the callbacks, since run returns null.
        DIDSession.getEditableProfileFields_aroundBody168(
                (DIDSession) temp[0],
                (DIDSession.RequestSuccess) temp[1],
                (DIDSession.RequestFailure) temp[2],
                (JoinPoint) temp[3]);
        return null;
    }
}
