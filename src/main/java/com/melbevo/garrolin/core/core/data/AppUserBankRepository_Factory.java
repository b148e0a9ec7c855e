/*
 * Supplies Dagger with AppUserBankRepository objects. Both get() and newAppUserBankRepository()
 * call the no-argument constructor, so each call returns a new instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppUserBankRepository_Factory implements Factory<AppUserBankRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppUserBankRepository_Factory INSTANCE = new AppUserBankRepository_Factory();

  @Override
  public AppUserBankRepository get() {
    return new AppUserBankRepository();
  }

  public static AppUserBankRepository_Factory create() {
    return INSTANCE;
  }

  public static AppUserBankRepository newAppUserBankRepository() {
    return new AppUserBankRepository();
  }
}
