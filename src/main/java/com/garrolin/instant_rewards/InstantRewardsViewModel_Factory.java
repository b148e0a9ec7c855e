/*
 * Creates InstantRewardsViewModel objects for Dagger: the stored Provider of
 * InstantRewardsRepository is asked for a repository on each get(), and that repository goes to
 * the view model's constructor.
 */
package com.garrolin.instant_rewards;

import com.melbevo.garrolin.core.core.data.InstantRewardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantRewardsViewModel_Factory implements Factory<InstantRewardsViewModel> {
  private final Provider<InstantRewardsRepository> repositoryProvider;

  public InstantRewardsViewModel_Factory(Provider<InstantRewardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InstantRewardsViewModel get() {
    return newInstantRewardsViewModel(repositoryProvider.get());
  }

  public static InstantRewardsViewModel_Factory create(
      Provider<InstantRewardsRepository> repositoryProvider) {
    return new InstantRewardsViewModel_Factory(repositoryProvider);
  }

  /**
   * Can be called directly with a repository, bypassing the provider, for example when building
   * the view model by hand.
   */
  public static InstantRewardsViewModel newInstantRewardsViewModel(InstantRewardsRepository repository) {
    return new InstantRewardsViewModel(repository);
  }
}
