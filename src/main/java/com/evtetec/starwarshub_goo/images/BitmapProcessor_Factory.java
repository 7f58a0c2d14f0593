/*
 * Dagger factory that builds a BitmapProcessor from a Context provider. get() asks the provider
 * for a context and constructs a new processor on every call; create only wraps a provider, and
 * newInstance builds straight from a given Context.
 */
package com.evtetec.starwarshub_goo.images;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapProcessor_Factory implements Factory<BitmapProcessor> {
    private final Provider<Context> contextProvider;

    public BitmapProcessor_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override public BitmapProcessor get() {
        return new BitmapProcessor(contextProvider.get());
    }

    public static BitmapProcessor_Factory create(Provider<Context> contextProvider) {
        return new BitmapProcessor_Factory(contextProvider);
    }

    public static BitmapProcessor newInstance(Context context) {
        return new BitmapProcessor(context);
    }
}
