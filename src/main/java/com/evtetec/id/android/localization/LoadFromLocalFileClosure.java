/*
 * Around-closure for loadFromLocalFile: run passes the stored manager, context, language
 * preference and join point to loadFromLocalFileBody and returns null.
 */
package com.evtetec.id.android.localization;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadFromLocalFileClosure extends AroundClosure {

    public LoadFromLocalFileClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLocalizationManager.loadFromLocalFileBody((DIDLocalizationManager) state[0], (Context) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }

}
