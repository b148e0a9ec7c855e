/*
 * Supplies Dagger with AppPrizeWheelRepository objects. Both get() and
 * newAppPrizeWheelRepository() call the no-argument constructor, so each call returns a new
 * instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppPrizeWheelRepository_Factory implements Factory<AppPrizeWheelRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppPrizeWheelRepository_Factory INSTANCE = new AppPrizeWheelRepository_Factory();

  @Override
  public AppPrizeWheelRepository get() {
    return new AppPrizeWheelRepository();
  }

  public static AppPrizeWheelRepository_Factory create() {
    return INSTANCE;
  }

  public static AppPrizeWheelRepository newAppPrizeWheelRepository() {
    return new AppPrizeWheelRepository();
  }
}
