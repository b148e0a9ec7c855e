/*
 * Dagger factory for OnboardingStaticViewModel. The constructor or create() stores an
 * OpportunityRepository provider, and get() asks it for a repository to return a new view model on
 * each call. newOnboardingStaticViewModel builds one straight from a repository instance.
 */
package com.garrolin.onboarding;

import com.melbevo.garrolin.core.core.data.OpportunityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardingStaticViewModel_Factory implements Factory<OnboardingStaticViewModel> {
  private final Provider<OpportunityRepository> opportunityRepositoryProvider;

  public OnboardingStaticViewModel_Factory(
      Provider<OpportunityRepository> opportunityRepositoryProvider) {
    this.opportunityRepositoryProvider = opportunityRepositoryProvider;
  }

  @Override
  public OnboardingStaticViewModel get() {
    // The provider is consulted on every call, so nothing is cached here.
    return new OnboardingStaticViewModel(opportunityRepositoryProvider.get());
  }

  public static OnboardingStaticViewModel_Factory create(
      Provider<OpportunityRepository> opportunityRepositoryProvider) {
    return new OnboardingStaticViewModel_Factory(opportunityRepositoryProvider);
  }

  public static OnboardingStaticViewModel newOnboardingStaticViewModel(
      OpportunityRepository opportunityRepository) {
    return new OnboardingStaticViewModel(opportunityRepository);
  }
}
