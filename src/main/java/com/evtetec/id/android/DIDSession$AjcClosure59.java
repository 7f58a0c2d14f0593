/*
 * Calls launchFacebookLogin_aroundBody58, the variant taking only the session and the join point,
 * so state needs just two slots.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure59 extends AroundClosure {
    public DIDSession$AjcClosure59(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 holds the join point here, not a configs object.
        DIDSession.launchFacebookLogin_aroundBody58((DIDSession) state[0], (JoinPoint) state[1]);
        return null;
    }
}
