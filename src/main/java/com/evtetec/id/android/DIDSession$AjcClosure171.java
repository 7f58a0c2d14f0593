/*
 * Defers DIDSession.setEditableProfileFields_aroundBody170 until AspectJ around advice proceeds,
 * then calls it with the arguments captured in its state array.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDSession$AjcClosure171 extends AroundClosure {
    public DIDSession$AjcClosure171(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored, so state must hold the session, JSON, success callback,
        // failure callback and join point in that order.
        DIDSession.setEditableProfileFields_aroundBody170((DIDSession) state[0], (JSONObject) state[1], (DIDSession.RequestSuccess) state[2], (DIDSession.RequestFailure) state[3], (JoinPoint) state[4]);
        return null;
    }
}
