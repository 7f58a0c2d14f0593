/*
 * Dagger factory for PictureHolder: create returns one shared factory instance, while get and
 * newInstance each build a new PictureHolder on every call.
 */
package com.evtetec.starwarshub_goo.photo;

import dagger.internal.Factory;

public final class PictureHolder_Factory implements Factory<PictureHolder> {
  private static final PictureHolder_Factory INSTANCE = new PictureHolder_Factory();

  @Override
  public PictureHolder get() {
    return new PictureHolder();
  }

  public static PictureHolder_Factory create() {
    return INSTANCE;
  }

  public static PictureHolder newInstance() {
    return new PictureHolder();
  }
}
