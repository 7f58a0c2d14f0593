/*
 * Runs the body of DIDToken.hasToken for the aspect; the token sits in state slot 0, the join
 * point in slot 1, and Conversions.booleanObject boxes the boolean result.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDToken$AjcClosure37 extends AroundClosure {

     public DIDToken$AjcClosure37(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        JoinPoint point = (JoinPoint) state[1];
        DIDToken token = (DIDToken) state[0];
        return Conversions.booleanObject(DIDToken.hasToken_aroundBody36(token, point));
     }
}
