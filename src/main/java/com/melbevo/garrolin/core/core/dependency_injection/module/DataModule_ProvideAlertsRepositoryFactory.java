/*
 * Supplies AlertsRepository by asking DataModule to turn an AppAlertsRepository into it. get()
 * first resolves the implementation from its provider, then calls the module through the static
 * provideAlertsRepository.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppAlertsRepository;
import com.melbevo.garrolin.core.core.data.AlertsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppAlertsRepository as AlertsRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideAlertsRepositoryFactory implements Factory<AlertsRepository> {
  /**
   * The module instance whose provide method runs on each get().
   */
  private final DataModule module;

  private final Provider<AppAlertsRepository> repositoryImplProvider;

  public DataModule_ProvideAlertsRepositoryFactory(DataModule module,
      Provider<AppAlertsRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public AlertsRepository get() {
    // Calls the implementation provider each time; repeated calls give the same object only if
    // that provider is scoped.
    return provideAlertsRepository(module, repositoryImplProvider.get());
  }

  public static DataModule_ProvideAlertsRepositoryFactory create(DataModule module,
      Provider<AppAlertsRepository> repositoryImplProvider) {
    return new DataModule_ProvideAlertsRepositoryFactory(module, repositoryImplProvider);
  }

  public static AlertsRepository provideAlertsRepository(DataModule instance,
      AppAlertsRepository repositoryImpl) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null never reaches injection.
    return Preconditions.checkNotNull(instance.provideAlertsRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
