/*
 * Proceeds into DIDSession.launchEmailVerification_aroundBody112 for AspectJ around advice,
 * passing an Android Context, configs and a OneIDCallback unpacked from the stored state.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure113 extends AroundClosure {
    public DIDSession$AjcClosure113(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // The five slots must be session, Context, configs, callback and JoinPoint; the body
        // returns nothing, so run returns null.
        DIDSession.launchEmailVerification_aroundBody112(
                (DIDSession) temp[0],
                (Context) temp[1],
                (DIDOptionalConfigs) temp[2],
                (OneIDCallback) temp[3],
                (JoinPoint) temp[4]);
        return null;
    }
}
