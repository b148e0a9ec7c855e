/*
 * Dagger factory for SplashViewModel. Each get() queries the stored SplashRepository provider to
 * build a new view model, create() wraps a provider, and newSplashViewModel builds one from a
 * repository without any provider.
 */
package com.garrolin.onboarding;

import com.melbevo.garrolin.core.core.data.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashRepository> splashRepositoryProvider;

  public SplashViewModel_Factory(Provider<SplashRepository> splashRepositoryProvider) {
    this.splashRepositoryProvider = splashRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return new SplashViewModel(splashRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SplashRepository> splashRepositoryProvider) {
    return new SplashViewModel_Factory(splashRepositoryProvider);
  }

  /**
   * Bypasses the provider; the caller supplies the repository.
   */
  public static SplashViewModel newSplashViewModel(SplashRepository splashRepository) {
    return new SplashViewModel(splashRepository);
  }
}
