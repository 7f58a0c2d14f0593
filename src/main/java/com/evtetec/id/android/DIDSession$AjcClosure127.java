/*
 * Proceeds into DIDSession.getCanUseSite_aroundBody126 for AspectJ around advice and returns its
 * boolean result to the advice.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public
class DIDSession$AjcClosure127 extends AroundClosure {
    public DIDSession$AjcClosure127(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The boolean is boxed through Conversions.booleanObject because run returns an Object.
        return Conversions.booleanObject(DIDSession.getCanUseSite_aroundBody126(
                (DIDSession) temp[0],
                (JoinPoint) temp[1]));
    }
}
