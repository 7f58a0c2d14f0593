/*
 * Dagger factory for Starfield. create returns one shared factory, while get and newInstance each
 * build a new Starfield.
 */
package com.evtetec.starwarshub_goo.starfield;

import dagger.internal.Factory;

public final class Starfield_Factory implements Factory<Starfield> {
  private static final Starfield_Factory INSTANCE = new Starfield_Factory();

  @Override
  public Starfield get() {
    return new Starfield();
  }

  public static Starfield_Factory create() {
    return INSTANCE;
  }

  public static Starfield newInstance() {
    return new Starfield();
  }
}
