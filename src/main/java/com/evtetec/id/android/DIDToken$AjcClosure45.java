/*
 * Runs the body of DIDToken.hasSSO for the aspect: the token comes from state slot 0, the join
 * point from slot 1, and Conversions.booleanObject boxes the boolean result.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDToken$AjcClosure45 extends AroundClosure {

     public DIDToken$AjcClosure45(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        JoinPoint point = (JoinPoint) state[1];
        DIDToken token = (DIDToken) state[0];
        return Conversions.booleanObject(DIDToken.hasSSO_aroundBody44(token, point));
     }
}
