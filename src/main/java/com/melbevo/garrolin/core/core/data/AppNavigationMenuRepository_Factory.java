/*
 * Supplies Dagger with AppNavigationMenuRepository objects. Both get() and
 * newAppNavigationMenuRepository() call the no-argument constructor, so each call returns a new
 * instance and nothing is cached.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppNavigationMenuRepository_Factory implements Factory<AppNavigationMenuRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppNavigationMenuRepository_Factory INSTANCE = new AppNavigationMenuRepository_Factory();

  @Override
  public AppNavigationMenuRepository get() {
    return new AppNavigationMenuRepository();
  }

  public static AppNavigationMenuRepository_Factory create() {
    return INSTANCE;
  }

  public static AppNavigationMenuRepository newAppNavigationMenuRepository() {
    return new AppNavigationMenuRepository();
  }
}
