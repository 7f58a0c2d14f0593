/*
 * Dagger Factory for PermissionManager. Each get() takes a ScaleLayout from the provider and
 * passes it to the constructor through newInstance; create just wraps the provider.
 */
package com.evtetec.starwarshub_goo.base;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionManager_Factory implements Factory<PermissionManager> {
  private final Provider<ScaleLayout> scaleLayoutProvider;

  public PermissionManager_Factory(Provider<ScaleLayout> scaleLayoutProvider) {
    this.scaleLayoutProvider = scaleLayoutProvider;
  }

  @Override
  public PermissionManager get() {
    return newInstance(scaleLayoutProvider.get());
  }

  public static PermissionManager_Factory create(Provider<ScaleLayout> scaleLayoutProvider) {
    return new PermissionManager_Factory(scaleLayoutProvider);
  }

  public static PermissionManager newInstance(ScaleLayout scaleLayout) {
    return new PermissionManager(scaleLayout);
  }
}
