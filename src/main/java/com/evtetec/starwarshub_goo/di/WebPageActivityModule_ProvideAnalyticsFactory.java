/*
 * Builds the WebPageAnalytics for a web page activity from three providers. get pulls the
 * activity, the navigation stack and the analytics provider, then passes them to the static
 * provideAnalytics. That method calls WebPageActivityModule.provideAnalytics and rejects a null
 * result.
 */
package com.evtetec.starwarshub_goo.di;

import com.evtetec.starwarshub_goo.activities.WebPageActivity;
import com.evtetec.starwarshub_goo.analytics.AnalyticsProvider;
import com.evtetec.starwarshub_goo.analytics.NavigationStack;
import com.evtetec.starwarshub_goo.analytics.WebPageAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injection factory for WebPageActivityModule.provideAnalytics. It keeps no instance; the
 * subcomponent scopes it.
 */
public final class WebPageActivityModule_ProvideAnalyticsFactory implements Factory<WebPageAnalytics> {
    private final Provider<WebPageActivity> activityProvider;

    private final Provider<NavigationStack> navigationStackProvider;

    private final Provider<AnalyticsProvider> analyticsProvider;

    public WebPageActivityModule_ProvideAnalyticsFactory(Provider<WebPageActivity> activityProvider,
            Provider<NavigationStack> navigationStackProvider,
            Provider<AnalyticsProvider> analyticsProvider) {
        this.activityProvider = activityProvider;
        this.navigationStackProvider = navigationStackProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Each call asks every provider again, in the order of the module method's parameters.
     */
    @Override public WebPageAnalytics get() {
        return provideAnalytics(activityProvider.get(), navigationStackProvider.get(),
                analyticsProvider.get());
    }

    /**
     * Only stores the providers; nothing is asked of them until get is called.
     */
    public static WebPageActivityModule_ProvideAnalyticsFactory create(
            Provider<WebPageActivity> activityProvider,
            Provider<NavigationStack> navigationStackProvider,
            Provider<AnalyticsProvider> analyticsProvider) {
        return new WebPageActivityModule_ProvideAnalyticsFactory(activityProvider,
                navigationStackProvider, analyticsProvider);
    }

    public static WebPageAnalytics provideAnalytics(WebPageActivity activity,
            NavigationStack navigationStack, AnalyticsProvider analyticsProvider) {
        // A null from the module method throws NullPointerException with this message instead of
        // reaching the injected field.
        return Preconditions.checkNotNull(
                WebPageActivityModule.provideAnalytics(activity, navigationStack, analyticsProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
