/*
 * Supplies Dagger with AppHotZonesRepository objects. Both get() and newAppHotZonesRepository()
 * call the no-argument constructor, so each call returns a new instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppHotZonesRepository_Factory implements Factory<AppHotZonesRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppHotZonesRepository_Factory INSTANCE = new AppHotZonesRepository_Factory();

  @Override
  public AppHotZonesRepository get() {
    return new AppHotZonesRepository();
  }

  public static AppHotZonesRepository_Factory create() {
    return INSTANCE;
  }

  public static AppHotZonesRepository newAppHotZonesRepository() {
    return new AppHotZonesRepository();
  }
}
