/*
 * Supplies Dagger with AppSettingsRepository objects. Both get() and newAppSettingsRepository()
 * call the no-argument constructor, so each call returns a new instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppSettingsRepository_Factory implements Factory<AppSettingsRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppSettingsRepository_Factory INSTANCE = new AppSettingsRepository_Factory();

  @Override
  public AppSettingsRepository get() {
    return new AppSettingsRepository();
  }

  public static AppSettingsRepository_Factory create() {
    return INSTANCE;
  }

  public static AppSettingsRepository newAppSettingsRepository() {
    return new AppSettingsRepository();
  }
}
