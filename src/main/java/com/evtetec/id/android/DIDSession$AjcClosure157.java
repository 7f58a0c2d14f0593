/*
 * Proceeds into DIDSession.launchNewsletters_aroundBody156 for AspectJ around advice, with a
 * String and configs taken from the stored state.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class DIDSession$AjcClosure157 extends AroundClosure {
    public DIDSession$AjcClosure157(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = (Object[]) this.state;

        // Here the String comes before the configs, the reverse of aroundBody150 and
        // aroundBody152, so the slots must follow that order.
        DIDSession.launchNewsletters_aroundBody156(
                (DIDSession) temp[0],
                (String) temp[1],
                (DIDOptionalConfigs) temp[2],
                (JoinPoint) temp[3]);
        return null;
    }
}
