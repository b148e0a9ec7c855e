/*
 * Supplies SettingsChangePasswordViewModel objects for Dagger. It holds a Provider of
 * SettingsRepository, and each get() passes the repository that provider returns to the static
 * newSettingsChangePasswordViewModel, which constructs the view model.
 */
package com.garrolin.my_account.change_password;

import com.melbevo.garrolin.core.core.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsChangePasswordViewModel_Factory implements Factory<SettingsChangePasswordViewModel> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SettingsChangePasswordViewModel_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsChangePasswordViewModel get() {
    // Every call constructs a separate view model; no instance is cached in this factory.
    return newSettingsChangePasswordViewModel(repositoryProvider.get());
  }

  public static SettingsChangePasswordViewModel_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SettingsChangePasswordViewModel_Factory(repositoryProvider);
  }

  public static SettingsChangePasswordViewModel newSettingsChangePasswordViewModel(SettingsRepository repository) {
    return new SettingsChangePasswordViewModel(repository);
  }
}
