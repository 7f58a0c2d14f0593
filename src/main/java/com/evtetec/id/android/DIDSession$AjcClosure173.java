/*
 * Defers DIDSession.setEditableProfileFields_aroundBody172 the same way, using the same five-slot
 * state layout as DIDSession$AjcClosure171.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.json.JSONObject;

public class DIDSession$AjcClosure173 extends AroundClosure {
    public DIDSession$AjcClosure173(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // A slot of the wrong type throws ClassCastException here, and when the call completes run
        // returns null.
        DIDSession.setEditableProfileFields_aroundBody172((DIDSession) state[0], (JSONObject) state[1], (DIDSession.RequestSuccess) state[2], (DIDSession.RequestFailure) state[3], (JoinPoint) state[4]);
        return null;
    }
}
