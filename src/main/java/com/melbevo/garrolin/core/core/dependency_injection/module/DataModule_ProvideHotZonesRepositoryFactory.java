/*
 * Supplies HotZoneRepository by passing an AppHotZonesRepository through DataModule. get() takes
 * the implementation from its provider, then calls the module via the static
 * provideHotZonesRepository, which can also be called directly.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppHotZonesRepository;
import com.melbevo.garrolin.core.core.data.HotZoneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppHotZonesRepository as HotZoneRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideHotZonesRepositoryFactory implements Factory<HotZoneRepository> {
  private final DataModule module;

  /**
   * Source of the implementation handed to the module; it is asked on each get().
   */
  private final Provider<AppHotZonesRepository> repositoryImplProvider;

  public DataModule_ProvideHotZonesRepositoryFactory(DataModule module,
      Provider<AppHotZonesRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public HotZoneRepository get() {
    // Repeated calls yield the same repository only if the implementation provider is scoped.
    return provideHotZonesRepository(module, repositoryImplProvider.get());
  }

  public static DataModule_ProvideHotZonesRepositoryFactory create(DataModule module,
      Provider<AppHotZonesRepository> repositoryImplProvider) {
    return new DataModule_ProvideHotZonesRepositoryFactory(module, repositoryImplProvider);
  }

  public static HotZoneRepository provideHotZonesRepository(DataModule instance,
      AppHotZonesRepository repositoryImpl) {
    // A null from the module makes Preconditions.checkNotNull throw a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideHotZonesRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
