/*
 * AspectJ around-advice closure whose run calls DIDSessionManager.finalizeLoginBody with the
 * manager stored at state[0], ignoring its args parameter and returning null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure11 extends AroundClosure {
    public DIDSessionManager$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        DIDSessionManager.finalizeLoginBody((DIDSessionManager) this.state[0]);
        return null;
    }
}
