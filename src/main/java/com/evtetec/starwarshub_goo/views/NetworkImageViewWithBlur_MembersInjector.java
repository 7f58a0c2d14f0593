/*
 * Dagger members injector for NetworkImageViewWithBlur. On each injectMembers call it takes a
 * BitmapProcessor and a QueueService from their providers and writes them into the view's @Inject
 * fields.
 */
package com.evtetec.starwarshub_goo.views;

import com.evtetec.starwarshub_goo.base.QueueService;
import com.evtetec.starwarshub_goo.images.BitmapProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkImageViewWithBlur_MembersInjector
    implements MembersInjector<NetworkImageViewWithBlur> {
  private final Provider<BitmapProcessor> bitmapProcessorProvider;
  private final Provider<QueueService> queueServiceProvider;

  public NetworkImageViewWithBlur_MembersInjector(
      Provider<BitmapProcessor> bitmapProcessorProvider,
      Provider<QueueService> queueServiceProvider) {
    this.bitmapProcessorProvider = bitmapProcessorProvider;
    this.queueServiceProvider = queueServiceProvider;
  }

  public static MembersInjector<NetworkImageViewWithBlur> create(
      Provider<BitmapProcessor> bitmapProcessorProvider,
      Provider<QueueService> queueServiceProvider) {
    return new NetworkImageViewWithBlur_MembersInjector(
        bitmapProcessorProvider,
        queueServiceProvider);
  }

  @Override
  public void injectMembers(NetworkImageViewWithBlur instance) {
    // The view skips blurring while queueService is null, so a bitmap set before this call is
    // never blurred.
    injectBitmapProcessor(instance, bitmapProcessorProvider.get());
    injectQueueService(instance, queueServiceProvider.get());
  }

  /**
   * The static setters write the view's package-private fields directly, which is why this class
   * lives in the view's package.
   */
  public static void injectBitmapProcessor(
      NetworkImageViewWithBlur instance, BitmapProcessor bitmapProcessor) {
    instance.bitmapProcessor = bitmapProcessor;
  }

  public static void injectQueueService(
      NetworkImageViewWithBlur instance, QueueService queueService) {
    instance.queueService = queueService;
  }
}
