/*
 * Supplies Dagger with AppChallengesRepository objects. Both get() and
 * newAppChallengesRepository() call the no-argument constructor, so each call returns a new
 * instance.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppChallengesRepository_Factory implements Factory<AppChallengesRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppChallengesRepository_Factory INSTANCE = new AppChallengesRepository_Factory();

  @Override
  public AppChallengesRepository get() {
    return new AppChallengesRepository();
  }

  public static AppChallengesRepository_Factory create() {
    return INSTANCE;
  }

  public static AppChallengesRepository newAppChallengesRepository() {
    return new AppChallengesRepository();
  }
}
