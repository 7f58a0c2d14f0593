/*
 * Around-closure for resourceStreamForLanguagePref: run passes the stored manager, context,
 * language and join point to resourceStreamBody and returns its stream, which may be null.
 */
package com.evtetec.id.android.localization;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResourceStreamClosure extends AroundClosure {

    public ResourceStreamClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return DIDLocalizationManager.resourceStreamBody((DIDLocalizationManager) state[0], (Context) state[1], (String) state[2], (JoinPoint) state[3]);
    }

}
