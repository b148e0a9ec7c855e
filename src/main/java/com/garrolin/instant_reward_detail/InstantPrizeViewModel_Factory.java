/*
 * Supplies InstantPrizeViewModel objects for Dagger by holding a Provider of
 * InstantRewardsRepository. Each get() draws a repository and builds a fresh view model through
 * the static newInstantPrizeViewModel.
 */
package com.garrolin.instant_reward_detail;

import com.melbevo.garrolin.core.core.data.InstantRewardsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstantPrizeViewModel_Factory implements Factory<InstantPrizeViewModel> {
  private final Provider<InstantRewardsRepository> repositoryProvider;

  public InstantPrizeViewModel_Factory(Provider<InstantRewardsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InstantPrizeViewModel get() {
    return newInstantPrizeViewModel(repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor; both only store the provider, and nothing is fetched
   * until get().
   */
  public static InstantPrizeViewModel_Factory create(
      Provider<InstantRewardsRepository> repositoryProvider) {
    return new InstantPrizeViewModel_Factory(repositoryProvider);
  }

  public static InstantPrizeViewModel newInstantPrizeViewModel(InstantRewardsRepository repository) {
    return new InstantPrizeViewModel(repository);
  }
}
