/*
 * Builds SettingsAccountHistoryViewModel objects for Dagger from a Provider of SettingsRepository.
 * The constructor and create() only keep the provider, and each get() takes a repository from it
 * and constructs a new view model through newSettingsAccountHistoryViewModel.
 */
package com.garrolin.my_account.account_history;

import com.melbevo.garrolin.core.core.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsAccountHistoryViewModel_Factory implements Factory<SettingsAccountHistoryViewModel> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SettingsAccountHistoryViewModel_Factory(
      Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsAccountHistoryViewModel get() {
    // The repository is fetched at call time, not when the factory is built.
    return newSettingsAccountHistoryViewModel(repositoryProvider.get());
  }

  public static SettingsAccountHistoryViewModel_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SettingsAccountHistoryViewModel_Factory(repositoryProvider);
  }

  public static SettingsAccountHistoryViewModel newSettingsAccountHistoryViewModel(SettingsRepository repository) {
    return new SettingsAccountHistoryViewModel(repository);
  }
}
