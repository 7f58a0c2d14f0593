/*
 * Defers DIDSession.setInlineNewsletters_aroundBody174 until AspectJ around advice proceeds,
 * taking all six arguments from the captured state array.
 */
package com.evtetec.id.android;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DIDSession$AjcClosure175 extends AroundClosure {
    public DIDSession$AjcClosure175(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot order is session, Context, NewsletterDetails, DIDOptionalConfigs, OneIDCallback,
        // then join point, and the args passed to run are unused.
        DIDSession.setInlineNewsletters_aroundBody174((DIDSession) state[0], (Context) state[1], (NewsletterDetails) state[2], (DIDOptionalConfigs) state[3], (OneIDCallback) state[4], (JoinPoint) state[5]);
        return null;
    }
}
