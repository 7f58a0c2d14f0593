/*
 * Proceeds into DIDSession.launchDisplayName_aroundBody104, the variant without configs, for
 * AspectJ around advice, reading stored state instead of run's args.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure105 extends AroundClosure {
    public DIDSession$AjcClosure105(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // Slot 0 must be the DIDSession and slot 1 the JoinPoint.
        DIDSession.launchDisplayName_aroundBody104(
                (DIDSession) temp[0],
                (JoinPoint) temp[1]);
        return null;
    }
}
