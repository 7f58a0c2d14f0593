/*
 * Dagger factory for ImageService that holds one provider per constructor dependency: context,
 * bitmap processor, HTTP service and HTTP client. get() pulls a value from each of the four
 * providers in constructor order and builds a new ImageService on every call. create only wraps
 * the providers. newInstance skips the providers and calls the package-private constructor
 * directly, which works because the factory sits in the same package.
 */
package com.evtetec.starwarshub_goo.images;

import android.content.Context;

import com.evtetec.starwarshub_goo.httpclient.HttpClient;
import com.evtetec.starwarshub_goo.httpclient.HttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageService_Factory implements Factory<ImageService> {
    private final Provider<Context> contextProvider;

    private final Provider<BitmapProcessor> bitmapProcessorProvider;

    private final Provider<HttpService> httpServiceProvider;

    private final Provider<HttpClient> httpClientProvider;

    public ImageService_Factory(
            Provider<Context> contextProvider,
            Provider<BitmapProcessor> bitmapProcessorProvider,
            Provider<HttpService> httpServiceProvider,
            Provider<HttpClient> httpClientProvider) {
        this.contextProvider = contextProvider;
        this.bitmapProcessorProvider = bitmapProcessorProvider;
        this.httpServiceProvider = httpServiceProvider;
        this.httpClientProvider = httpClientProvider;
    }

    /**
     * The factory keeps no instance, so repeated calls construct separate services.
     */
    @Override public ImageService get() {
        return new ImageService(
                contextProvider.get(),
                bitmapProcessorProvider.get(),
                httpServiceProvider.get(),
                httpClientProvider.get());
    }

    public static ImageService_Factory create(
            Provider<Context> contextProvider,
            Provider<BitmapProcessor> bitmapProcessorProvider,
            Provider<HttpService> httpServiceProvider,
            Provider<HttpClient> httpClientProvider) {
        return new ImageService_Factory(
                contextProvider,
                bitmapProcessorProvider,
                httpServiceProvider,
                httpClientProvider);
    }

    /**
     * Callers pass in dependencies that are already resolved.
     */
    public static ImageService newInstance(Context context,
                                           BitmapProcessor bitmapProcessor,
                                           HttpService httpService,
                                           HttpClient httpClient) {
        return new ImageService(context, bitmapProcessor, httpService, httpClient);
    }
}
