/*
 * Creates SettingsManageContactViewModel objects for Dagger. The factory keeps a Provider of
 * SettingsRepository, and each get() pulls a repository from it and passes it to
 * newSettingsManageContactViewModel, which calls the constructor.
 */
package com.garrolin.my_account.manage_contact;

import com.melbevo.garrolin.core.core.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsManageContactViewModel_Factory implements Factory<SettingsManageContactViewModel> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SettingsManageContactViewModel_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsManageContactViewModel get() {
    // The provider is consulted on every call, so each view model gets whatever repository the
    // binding returns at that moment.
    return newSettingsManageContactViewModel(repositoryProvider.get());
  }

  public static SettingsManageContactViewModel_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SettingsManageContactViewModel_Factory(repositoryProvider);
  }

  public static SettingsManageContactViewModel newSettingsManageContactViewModel(SettingsRepository repository) {
    return new SettingsManageContactViewModel(repository);
  }
}
