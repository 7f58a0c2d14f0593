/*
 * Runs the body of DIDToken.getScope for the aspect, unpacking the token from state slot 0 and the
 * join point from slot 1 and returning the string unchanged.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDToken$AjcClosure19 extends AroundClosure {

     public DIDToken$AjcClosure19(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        JoinPoint point = (JoinPoint) state[1];
        DIDToken token = (DIDToken) state[0];
        return DIDToken.getScope_aroundBody18(token, point);
     }
}
