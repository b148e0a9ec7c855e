/*
 * Yields NavigationMenuRepository for the graph. get fetches an AppNavigationMenuRepository from
 * its provider and feeds it to the module's provide method, whose result must not be null. The
 * static provide method holds that call, so the same check applies wherever it is used.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppNavigationMenuRepository;
import com.melbevo.garrolin.core.core.data.NavigationMenuRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppNavigationMenuRepository as NavigationMenuRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideNavigationMenuRepositoryFactory implements Factory<NavigationMenuRepository> {
  private final DataModule module;

  /**
   * Resolved at get time, not at construction, so building this factory does not build the
   * implementation.
   */
  private final Provider<AppNavigationMenuRepository> repositoryImplProvider;

  public DataModule_ProvideNavigationMenuRepositoryFactory(DataModule module,
      Provider<AppNavigationMenuRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public NavigationMenuRepository get() {
    return provideNavigationMenuRepository(module, repositoryImplProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DataModule_ProvideNavigationMenuRepositoryFactory create(DataModule module,
      Provider<AppNavigationMenuRepository> repositoryImplProvider) {
    return new DataModule_ProvideNavigationMenuRepositoryFactory(module, repositoryImplProvider);
  }

  public static NavigationMenuRepository provideNavigationMenuRepository(DataModule instance,
      AppNavigationMenuRepository repositoryImpl) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideNavigationMenuRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
