/*
 * Supplies ChallengesRepository by passing an AppChallengesRepository through DataModule. get()
 * resolves the implementation from its provider, then hands it and the module to the static
 * provideChallengesRepository, which can also be called on its own.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppChallengesRepository;
import com.melbevo.garrolin.core.core.data.ChallengesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppChallengesRepository as ChallengesRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideChallengesRepositoryFactory implements Factory<ChallengesRepository> {
  /**
   * The module instance whose provideChallengesRepository runs on every get().
   */
  private final DataModule module;

  private final Provider<AppChallengesRepository> repositoryImplProvider;

  public DataModule_ProvideChallengesRepositoryFactory(DataModule module,
      Provider<AppChallengesRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public ChallengesRepository get() {
    // The implementation provider is asked on each call; only a scoped provider hands back the
    // same object every time.
    return provideChallengesRepository(module, repositoryImplProvider.get());
  }

  public static DataModule_ProvideChallengesRepositoryFactory create(DataModule module,
      Provider<AppChallengesRepository> repositoryImplProvider) {
    return new DataModule_ProvideChallengesRepositoryFactory(module, repositoryImplProvider);
  }

  public static ChallengesRepository provideChallengesRepository(DataModule instance,
      AppChallengesRepository repositoryImpl) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message instead of passing null on.
    return Preconditions.checkNotNull(instance.provideChallengesRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
