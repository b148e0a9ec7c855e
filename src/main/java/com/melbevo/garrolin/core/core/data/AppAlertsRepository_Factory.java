/*
 * Supplies Dagger with AppAlertsRepository objects. Both get() and newAppAlertsRepository() call
 * the no-argument constructor, so each call returns a new instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppAlertsRepository_Factory implements Factory<AppAlertsRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppAlertsRepository_Factory INSTANCE = new AppAlertsRepository_Factory();

  @Override
  public AppAlertsRepository get() {
    return new AppAlertsRepository();
  }

  public static AppAlertsRepository_Factory create() {
    return INSTANCE;
  }

  public static AppAlertsRepository newAppAlertsRepository() {
    return new AppAlertsRepository();
  }
}
