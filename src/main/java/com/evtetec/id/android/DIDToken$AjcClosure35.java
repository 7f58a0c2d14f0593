/*
 * Lets the aspect run the body of DIDToken.getLowTrust: run takes the token from state slot 0 and
 * the join point from slot 1 and boxes the boolean with Conversions.booleanObject.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DIDToken$AjcClosure35 extends AroundClosure {

     public DIDToken$AjcClosure35(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        JoinPoint point = (JoinPoint) state[1];
        DIDToken token = (DIDToken) state[0];
        return Conversions.booleanObject(DIDToken.getLowTrust_aroundBody34(token, point));
     }
}
