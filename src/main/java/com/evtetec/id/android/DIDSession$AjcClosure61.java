/*
 * Calls launchFacebookLogin_aroundBody60, passing the String from slot 1 between the session and
 * the join point.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure61 extends AroundClosure {
    public DIDSession$AjcClosure61(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is unused, and every input comes from the state captured when the
        // closure was built.
        DIDSession.launchFacebookLogin_aroundBody60((DIDSession) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
