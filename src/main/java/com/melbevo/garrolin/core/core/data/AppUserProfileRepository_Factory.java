/*
 * Supplies Dagger with AppUserProfileRepository objects. Both get() and
 * newAppUserProfileRepository() call the no-argument constructor, so each call returns a new
 * instance and nothing is cached.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppUserProfileRepository_Factory implements Factory<AppUserProfileRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppUserProfileRepository_Factory INSTANCE = new AppUserProfileRepository_Factory();

  @Override
  public AppUserProfileRepository get() {
    return new AppUserProfileRepository();
  }

  public static AppUserProfileRepository_Factory create() {
    return INSTANCE;
  }

  public static AppUserProfileRepository newAppUserProfileRepository() {
    return new AppUserProfileRepository();
  }
}
