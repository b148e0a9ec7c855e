/*
 * Supplies Dagger with AppVipRepository objects. Both get() and newAppVipRepository() call the
 * no-argument constructor, so each call returns a new instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppVipRepository_Factory implements Factory<AppVipRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppVipRepository_Factory INSTANCE = new AppVipRepository_Factory();

  @Override
  public AppVipRepository get() {
    return new AppVipRepository();
  }

  public static AppVipRepository_Factory create() {
    return INSTANCE;
  }

  public static AppVipRepository newAppVipRepository() {
    return new AppVipRepository();
  }
}
