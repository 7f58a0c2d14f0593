/*
 * Calls launchFacebookLogin_aroundBody56 using a three-slot state of session, DIDOptionalConfigs
 * and join point, the same layout as DIDSession$AjcClosure55.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure57 extends AroundClosure {
    public DIDSession$AjcClosure57(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // These casts fail if the state array was built in any other order.
        DIDSession.launchFacebookLogin_aroundBody56((DIDSession) state[0], (DIDOptionalConfigs) state[1], (JoinPoint) state[2]);
        return null;
    }
}
