/*
 * Supplies Dagger with AppInstantRewardsRepository objects. Both get() and
 * newAppInstantRewardsRepository() call the no-argument constructor, so each call returns a new
 * instance and nothing is cached.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppInstantRewardsRepository_Factory implements Factory<AppInstantRewardsRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppInstantRewardsRepository_Factory INSTANCE = new AppInstantRewardsRepository_Factory();

  @Override
  public AppInstantRewardsRepository get() {
    return new AppInstantRewardsRepository();
  }

  public static AppInstantRewardsRepository_Factory create() {
    return INSTANCE;
  }

  public static AppInstantRewardsRepository newAppInstantRewardsRepository() {
    return new AppInstantRewardsRepository();
  }
}
