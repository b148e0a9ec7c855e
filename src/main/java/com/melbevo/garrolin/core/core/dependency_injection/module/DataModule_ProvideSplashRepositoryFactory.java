/*
 * Resolves SplashRepository. get takes an AppSplashRepository from its provider, passes it to
 * DataModule.provideSplashRepository and returns the result after a non-null check. The static
 * provide method carries that call and check.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppSplashRepository;
import com.melbevo.garrolin.core.core.data.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppSplashRepository as SplashRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  /**
   * The instance whose provideSplashRepository is called.
   */
  private final DataModule module;

  /**
   * Asked on every get; the provider's scoping, not this factory, decides whether the same
   * implementation comes back.
   */
  private final Provider<AppSplashRepository> repositoryImplProvider;

  public DataModule_ProvideSplashRepositoryFactory(DataModule module,
      Provider<AppSplashRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public SplashRepository get() {
    return provideSplashRepository(module, repositoryImplProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DataModule_ProvideSplashRepositoryFactory create(DataModule module,
      Provider<AppSplashRepository> repositoryImplProvider) {
    return new DataModule_ProvideSplashRepositoryFactory(module, repositoryImplProvider);
  }

  public static SplashRepository provideSplashRepository(DataModule instance,
      AppSplashRepository repositoryImpl) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideSplashRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
