/*
 * Makes SettingsRepository available by passing the AppSettingsRepository from its provider into
 * DataModule.provideSettingsRepository. The result is returned only if it is not null, and get and
 * the static method follow this one route.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppSettingsRepository;
import com.melbevo.garrolin.core.core.data.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppSettingsRepository as SettingsRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final DataModule module;

  private final Provider<AppSettingsRepository> repositoryImplProvider;

  /**
   * Stores both arguments; nothing is fetched or built until get.
   */
  public DataModule_ProvideSettingsRepositoryFactory(DataModule module,
      Provider<AppSettingsRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  /**
   * No result is kept between calls, so each call repeats the provider and module calls.
   */
  @Override
  public SettingsRepository get() {
    return provideSettingsRepository(module, repositoryImplProvider.get());
  }

  public static DataModule_ProvideSettingsRepositoryFactory create(DataModule module,
      Provider<AppSettingsRepository> repositoryImplProvider) {
    return new DataModule_ProvideSettingsRepositoryFactory(module, repositoryImplProvider);
  }

  public static SettingsRepository provideSettingsRepository(DataModule instance,
      AppSettingsRepository repositoryImpl) {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSettingsRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
