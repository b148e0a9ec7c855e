/*
 * Builds SettingsLegalViewModel objects for Dagger: get() draws a SettingsRepository from the
 * stored provider and hands it to newSettingsLegalViewModel, which calls the constructor.
 */
package com.garrolin.my_account.legal;

import com.melbevo.garrolin.core.core.data.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsLegalViewModel_Factory implements Factory<SettingsLegalViewModel> {
  private final Provider<SettingsRepository> repositoryProvider;

  public SettingsLegalViewModel_Factory(Provider<SettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsLegalViewModel get() {
    return newSettingsLegalViewModel(repositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it only wraps the provider.
   */
  public static SettingsLegalViewModel_Factory create(
      Provider<SettingsRepository> repositoryProvider) {
    return new SettingsLegalViewModel_Factory(repositoryProvider);
  }

  public static SettingsLegalViewModel newSettingsLegalViewModel(SettingsRepository repository) {
    return new SettingsLegalViewModel(repository);
  }
}
