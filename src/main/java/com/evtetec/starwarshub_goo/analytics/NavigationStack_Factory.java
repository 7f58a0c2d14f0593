/*
 * Supplies NavigationStack instances, which need no dependencies.
 */
package com.evtetec.starwarshub_goo.analytics;

import dagger.internal.Factory;

public final class NavigationStack_Factory implements Factory<NavigationStack> {
  /**
   * One shared factory is enough because it holds no state.
   */
  private static final NavigationStack_Factory INSTANCE = new NavigationStack_Factory();

  /**
   * Each call creates a new stack, so any sharing has to come from scoping elsewhere.
   */
  @Override
  public NavigationStack get() {
    return new NavigationStack();
  }

  public static NavigationStack_Factory create() {
    return INSTANCE;
  }

  public static NavigationStack newInstance() {
    return new NavigationStack();
  }
}
