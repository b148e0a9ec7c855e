/*
 * Supplies Dagger with AppMyAccountRepository objects. Both get() and newAppMyAccountRepository()
 * call the no-argument constructor, so each call returns a new instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppMyAccountRepository_Factory implements Factory<AppMyAccountRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppMyAccountRepository_Factory INSTANCE = new AppMyAccountRepository_Factory();

  @Override
  public AppMyAccountRepository get() {
    return new AppMyAccountRepository();
  }

  public static AppMyAccountRepository_Factory create() {
    return INSTANCE;
  }

  public static AppMyAccountRepository newAppMyAccountRepository() {
    return new AppMyAccountRepository();
  }
}
