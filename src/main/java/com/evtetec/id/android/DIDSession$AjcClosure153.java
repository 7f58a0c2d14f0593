/*
 * Proceeds into DIDSession.launchNewsletters_aroundBody152 for AspectJ around advice, with configs
 * and a String taken from the stored state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure153 extends AroundClosure {
    public DIDSession$AjcClosure153(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The slot order is session, DIDOptionalConfigs, String, JoinPoint, and run's args are
        // ignored.
        DIDSession.launchNewsletters_aroundBody152(
                (DIDSession) temp[0],
                (DIDOptionalConfigs) temp[1],
                (String) temp[2],
                (JoinPoint) temp[3]);
        return null;
    }
}
