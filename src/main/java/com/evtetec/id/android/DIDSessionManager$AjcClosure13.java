/*
 * AspectJ around-advice closure whose run casts state[0] to the manager, state[1] and state[4] to
 * strings, and state[2] and state[3] to the success and failure callbacks. It then calls
 * getActivityStatusBody and returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure13 extends AroundClosure {
    public DIDSessionManager$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        DIDSessionManager.getActivityStatusBody((DIDSessionManager) this.state[0], (String) this.state[1], (IDIDSessionManager.RequestSuccess) this.state[2], (IDIDSessionManager.RequestFailure) this.state[3], (String) this.state[4]);
        return null;
    }
}
