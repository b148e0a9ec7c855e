/*
 * Dagger factory for SettingsMyProfileViewModel. The constructor and create() only store a
 * SettingsRepository provider. get() asks that provider for a repository and builds a new view
 * model on each call. newSettingsMyProfileViewModel skips providers and builds straight from a
 * repository the caller passes in.
 */
package com.garrolin.my_account.profile;

import com.melbevo.garrolin.core.core.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMyProfileViewModel_Factory implements Factory<SettingsMyProfileViewModel> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SettingsMyProfileViewModel_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsMyProfileViewModel get() {
    return new SettingsMyProfileViewModel(repositoryProvider.get());
  }

  public static SettingsMyProfileViewModel_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SettingsMyProfileViewModel_Factory(repositoryProvider);
  }

  public static SettingsMyProfileViewModel newSettingsMyProfileViewModel(
      SettingsRepository repository) {
    return new SettingsMyProfileViewModel(repository);
  }
}
