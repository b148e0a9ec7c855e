/*
 * Dagger factory for PrizeWheelViewModel. get() requests a PrizeWheelRepository from the stored
 * provider and builds a new view model per call. create() wraps a provider in a factory, and
 * newPrizeWheelViewModel builds from a repository the caller supplies.
 */
package com.garrolin.prize_wheel;

import com.melbevo.garrolin.core.core.data.PrizeWheelRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrizeWheelViewModel_Factory implements Factory<PrizeWheelViewModel> {
  private final Provider<PrizeWheelRepository> repositoryProvider;

  public PrizeWheelViewModel_Factory(Provider<PrizeWheelRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrizeWheelViewModel get() {
    return new PrizeWheelViewModel(repositoryProvider.get());
  }

  public static PrizeWheelViewModel_Factory create(
      Provider<PrizeWheelRepository> repositoryProvider) {
    return new PrizeWheelViewModel_Factory(repositoryProvider);
  }

  public static PrizeWheelViewModel newPrizeWheelViewModel(PrizeWheelRepository repository) {
    return new PrizeWheelViewModel(repository);
  }
}
