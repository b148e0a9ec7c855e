/*
 * Supplies UserProfileRepository through one path. The provider's AppUserProfileRepository goes
 * into DataModule.provideUserProfileRepository, and the result is returned only when it is not
 * null. get and the static provide method both use this path.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppUserProfileRepository;
import com.melbevo.garrolin.core.core.data.UserProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppUserProfileRepository as UserProfileRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  private final DataModule module;

  /**
   * Read lazily in get, so constructing this factory does not touch the implementation.
   */
  private final Provider<AppUserProfileRepository> repositoryImplProvider;

  public DataModule_ProvideUserProfileRepositoryFactory(DataModule module,
      Provider<AppUserProfileRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  /**
   * Nothing is cached; each call repeats both the provider call and the module call.
   */
  @Override
  public UserProfileRepository get() {
    return provideUserProfileRepository(module, repositoryImplProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call yields a separate factory.
   */
  public static DataModule_ProvideUserProfileRepositoryFactory create(DataModule module,
      Provider<AppUserProfileRepository> repositoryImplProvider) {
    return new DataModule_ProvideUserProfileRepositoryFactory(module, repositoryImplProvider);
  }

  public static UserProfileRepository provideUserProfileRepository(DataModule instance,
      AppUserProfileRepository repositoryImpl) {
    // A null result raises NullPointerException with this message instead of returning.
    return Preconditions.checkNotNull(instance.provideUserProfileRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
