/*
 * Provides VipRepository by passing the AppVipRepository from its provider to
 * DataModule.provideVipRepository and returning the result once it has been checked for null. The
 * static method holds that call, so get and direct callers share it.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppVipRepository;
import com.melbevo.garrolin.core.core.data.VipRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppVipRepository as VipRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideVipRepositoryFactory implements Factory<VipRepository> {
  private final DataModule module;

  /**
   * Consulted on every get; the factory holds no instance itself.
   */
  private final Provider<AppVipRepository> repositoryImplProvider;

  public DataModule_ProvideVipRepositoryFactory(DataModule module,
      Provider<AppVipRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public VipRepository get() {
    return provideVipRepository(module, repositoryImplProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DataModule_ProvideVipRepositoryFactory create(DataModule module,
      Provider<AppVipRepository> repositoryImplProvider) {
    return new DataModule_ProvideVipRepositoryFactory(module, repositoryImplProvider);
  }

  public static VipRepository provideVipRepository(DataModule instance,
      AppVipRepository repositoryImpl) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideVipRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
