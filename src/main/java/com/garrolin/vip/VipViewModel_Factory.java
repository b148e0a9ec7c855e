/*
 * Supplies VipViewModel instances for Dagger. Each `get()` asks the repository provider for a
 * VipRepository and builds a fresh VipViewModel with it.
 */
package com.garrolin.vip;

import com.melbevo.garrolin.core.core.data.VipRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipViewModel_Factory implements Factory<VipViewModel> {
  private final Provider<VipRepository> repositoryProvider;

  public VipViewModel_Factory(Provider<VipRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VipViewModel get() {
    // No caching happens here: every call returns a new view model.
    return newVipViewModel(repositoryProvider.get());
  }

  public static VipViewModel_Factory create(Provider<VipRepository> repositoryProvider) {
    return new VipViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers build the view model directly from a repository, without going through a
   * provider.
   */
  public static VipViewModel newVipViewModel(VipRepository repository) {
    return new VipViewModel(repository);
  }
}
