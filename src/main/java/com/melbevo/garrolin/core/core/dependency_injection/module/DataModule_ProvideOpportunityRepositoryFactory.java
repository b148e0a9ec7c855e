/*
 * Produces OpportunityRepository by routing an AppOpportunityRepository from its provider through
 * DataModule.provideOpportunityRepository. get and the static method share this one path, which
 * ends in a non-null check on the module's result.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppOpportunityRepository;
import com.melbevo.garrolin.core.core.data.OpportunityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppOpportunityRepository as OpportunityRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideOpportunityRepositoryFactory implements Factory<OpportunityRepository> {
  /**
   * The module instance whose provideOpportunityRepository is called on every get.
   */
  private final DataModule module;

  private final Provider<AppOpportunityRepository> repositoryImplProvider;

  public DataModule_ProvideOpportunityRepositoryFactory(DataModule module,
      Provider<AppOpportunityRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  /**
   * Takes a value from the provider first, so the provider's own scoping decides whether an
   * instance is reused.
   */
  @Override
  public OpportunityRepository get() {
    return provideOpportunityRepository(module, repositoryImplProvider.get());
  }

  /**
   * Builds a new factory on each call, and the factory holds no shared state.
   */
  public static DataModule_ProvideOpportunityRepositoryFactory create(DataModule module,
      Provider<AppOpportunityRepository> repositoryImplProvider) {
    return new DataModule_ProvideOpportunityRepositoryFactory(module, repositoryImplProvider);
  }

  public static OpportunityRepository provideOpportunityRepository(DataModule instance,
      AppOpportunityRepository repositoryImpl) {
    // A null result throws NullPointerException instead of reaching the repository's consumers.
    return Preconditions.checkNotNull(instance.provideOpportunityRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
