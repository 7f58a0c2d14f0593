/*
 * Lets the aspect reach the body of DIDToken.getRefreshTTL: run unpacks the token from slot 0 and
 * the join point from slot 1, and boxes the int seconds with Conversions.intObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDToken$AjcClosure17 extends AroundClosure {

     public DIDToken$AjcClosure17(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        JoinPoint point = (JoinPoint) state[1];
        DIDToken token = (DIDToken) state[0];
        return Conversions.intObject(DIDToken.getRefreshTTL_aroundBody16(token, point));
     }
}
