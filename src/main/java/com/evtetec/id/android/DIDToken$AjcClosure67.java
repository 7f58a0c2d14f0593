/*
 * Lets the aspect run the body of DIDToken.getRefreshTokenExpiration; run reads the token from
 * state slot 0 and the join point from slot 1 and returns the stored string.
 */
package com.evtetec.id.android;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDToken$AjcClosure67 extends AroundClosure {

     public DIDToken$AjcClosure67(Object[] args) { super(args); }

     @Override
     public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        JoinPoint point = (JoinPoint) state[1];
        DIDToken token = (DIDToken) state[0];
        return DIDToken.getRefreshTokenExpiration_aroundBody66(token, point);
     }
}
