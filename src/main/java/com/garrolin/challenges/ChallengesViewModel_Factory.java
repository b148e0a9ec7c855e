/*
 * Builds ChallengesViewModel objects for Dagger: the factory keeps a Provider of
 * ChallengesRepository, and each get() takes a repository from it and passes it to the static
 * newChallengesViewModel, which calls the constructor.
 */
package com.garrolin.challenges;

import com.melbevo.garrolin.core.core.data.ChallengesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengesViewModel_Factory implements Factory<ChallengesViewModel> {
  private final Provider<ChallengesRepository> repositoryProvider;

  public ChallengesViewModel_Factory(Provider<ChallengesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChallengesViewModel get() {
    // Each call builds a new view model; whether the repository is shared between calls depends on
    // how the provider is bound.
    return newChallengesViewModel(repositoryProvider.get());
  }

  public static ChallengesViewModel_Factory create(
      Provider<ChallengesRepository> repositoryProvider) {
    return new ChallengesViewModel_Factory(repositoryProvider);
  }

  public static ChallengesViewModel newChallengesViewModel(ChallengesRepository repository) {
    return new ChallengesViewModel(repository);
  }
}
