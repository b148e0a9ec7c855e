/*
 * Supplies Dagger with AppOpportunityRepository objects. Both get() and
 * newAppOpportunityRepository() call the no-argument constructor, so each call returns a new
 * instance and nothing is cached.
 */
package com.melbevo.garrolin.core.core.data;

import dagger.internal.Factory;

public final class AppOpportunityRepository_Factory implements Factory<AppOpportunityRepository> {
  /**
   * The factory holds no state, so create() hands out this single shared copy.
   */
  private static final AppOpportunityRepository_Factory INSTANCE = new AppOpportunityRepository_Factory();

  @Override
  public AppOpportunityRepository get() {
    return new AppOpportunityRepository();
  }

  public static AppOpportunityRepository_Factory create() {
    return INSTANCE;
  }

  public static AppOpportunityRepository newAppOpportunityRepository() {
    return new AppOpportunityRepository();
  }
}
