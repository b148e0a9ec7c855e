/*
 * Supplies Dagger with AppSplashRepository objects. Both get() and newAppSplashRepository() call
 * the no-argument constructor, so each call returns a new instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppSplashRepository_Factory implements Factory<AppSplashRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppSplashRepository_Factory INSTANCE = new AppSplashRepository_Factory();

  @Override
  public AppSplashRepository get() {
    return new AppSplashRepository();
  }

  public static AppSplashRepository_Factory create() {
    return INSTANCE;
  }

  public static AppSplashRepository newAppSplashRepository() {
    return new AppSplashRepository();
  }
}
