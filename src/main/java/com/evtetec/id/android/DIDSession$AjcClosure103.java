/*
 * Proceeds into DIDSession.launchDisplayName_aroundBody102 for AspectJ around advice, unpacking
 * the state array saved by the constructor rather than run's args.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure103 extends AroundClosure {
    public DIDSession$AjcClosure103(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        DIDSession.launchDisplayName_aroundBody102(
                (DIDSession) temp[0],
                (DIDOptionalConfigs) temp[1],
                (JoinPoint) temp[2]);
        // The body returns nothing, so null goes back to the advice.
        return null;
    }
}
