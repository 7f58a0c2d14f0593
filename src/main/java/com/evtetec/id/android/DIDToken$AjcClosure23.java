/*
 * Runs the body of DIDToken.getExpires for the aspect; run unpacks the token and the join point
 * from state slots 0 and 1 and boxes the long with Conversions.longObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDToken$AjcClosure23 extends AroundClosure {

     public DIDToken$AjcClosure23(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        JoinPoint point = (JoinPoint) state[1];
        DIDToken token = (DIDToken) state[0];
        return Conversions.longObject(DIDToken.getExpires_aroundBody22(token, point));
     }
}
