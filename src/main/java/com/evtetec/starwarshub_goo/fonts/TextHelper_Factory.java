/*
 * Dagger factory for TextHelper. It has no dependencies, so one static factory instance is shared,
 * while get and newInstance each build a fresh helper.
 */
package com.evtetec.starwarshub_goo.fonts;

import dagger.internal.Factory;

public final class TextHelper_Factory implements Factory<TextHelper> {
  private static final TextHelper_Factory INSTANCE = new TextHelper_Factory();

  @Override
  public TextHelper get() {
    return new TextHelper();
  }

  public static TextHelper_Factory create() {
    return INSTANCE;
  }

  public static TextHelper newInstance() {
    return new TextHelper();
  }
}
