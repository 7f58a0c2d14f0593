/*
 * Around-closure for load: holds the manager, context and join point, and when the trace aspect
 * proceeds it runs loadAsync with them.
 */
package com.evtetec.id.android.localization;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadClosure extends AroundClosure {

    public LoadClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLocalizationManager.loadAsync((DIDLocalizationManager) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }

}
