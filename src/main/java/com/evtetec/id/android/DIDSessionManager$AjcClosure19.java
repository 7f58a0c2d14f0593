/*
 * AspectJ around-advice closure whose run passes the manager at state[0] and the success and
 * failure callbacks at state[1] and state[2] to getEditableProfileFieldsBody, then returns null.
 */
package com.evtetec.id.android;

import org.aspectj.runtime.internal.AroundClosure;

public class DIDSessionManager$AjcClosure19 extends AroundClosure {
    public DIDSessionManager$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        DIDSessionManager.getEditableProfileFieldsBody((DIDSessionManager) this.state[0], (IDIDSessionManager.RequestSuccess) this.state[1], (IDIDSessionManager.RequestFailure) this.state[2]);
        return null;
    }
}
