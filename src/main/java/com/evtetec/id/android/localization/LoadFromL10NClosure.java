/*
 * Around-closure for loadFromL10N: state holds the manager, context, language, age band and join
 * point, and run passes them in that order to loadFromL10NBody.
 */
package com.evtetec.id.android.localization;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadFromL10NClosure extends AroundClosure {

    public LoadFromL10NClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DIDLocalizationManager.loadFromL10NBody((DIDLocalizationManager) state[0], (Context) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
        return null;
    }
}
