/*
 * Supplies the InstantRewardsRepository binding. get asks its provider for an
 * AppInstantRewardsRepository, passes it to the DataModule instance and refuses a null result. The
 * static provide method runs the same call for code that already holds the module and the
 * implementation.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppInstantRewardsRepository;
import com.melbevo.garrolin.core.core.data.InstantRewardsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppInstantRewardsRepository as InstantRewardsRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideInstantRewardsRepositoryFactory implements Factory<InstantRewardsRepository> {
  private final DataModule module;

  /**
   * Called once per get, so this provider decides whether get returns one shared implementation or
   * a fresh one.
   */
  private final Provider<AppInstantRewardsRepository> repositoryImplProvider;

  public DataModule_ProvideInstantRewardsRepositoryFactory(DataModule module,
      Provider<AppInstantRewardsRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public InstantRewardsRepository get() {
    return provideInstantRewardsRepository(module, repositoryImplProvider.get());
  }

  public static DataModule_ProvideInstantRewardsRepositoryFactory create(DataModule module,
      Provider<AppInstantRewardsRepository> repositoryImplProvider) {
    return new DataModule_ProvideInstantRewardsRepositoryFactory(module, repositoryImplProvider);
  }

  public static InstantRewardsRepository provideInstantRewardsRepository(DataModule instance,
      AppInstantRewardsRepository repositoryImpl) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideInstantRewardsRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
