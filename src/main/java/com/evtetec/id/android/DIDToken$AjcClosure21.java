/*
 * Lets the aspect run the body of DIDToken.getCreated: the token comes from state slot 0, the join
 * point from slot 1, and Conversions.longObject boxes the long result.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDToken$AjcClosure21 extends AroundClosure {

     public DIDToken$AjcClosure21(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        JoinPoint point = (JoinPoint) state[1];
        DIDToken token = (DIDToken) state[0];
        return Conversions.longObject(DIDToken.getCreated_aroundBody20(token, point));
     }
}
