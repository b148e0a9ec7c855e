/*
 * Provides UserBankRepository. get asks its provider for an AppUserBankRepository, hands it to
 * DataModule.provideUserBankRepository and rejects a null result. The static provide method
 * performs the same call and check on arguments given directly.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppUserBankRepository;
import com.melbevo.garrolin.core.core.data.UserBankRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppUserBankRepository as UserBankRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideUserBankRepositoryFactory implements Factory<UserBankRepository> {
  /**
   * The module that receives the provideUserBankRepository call on each get.
   */
  private final DataModule module;

  private final Provider<AppUserBankRepository> repositoryImplProvider;

  public DataModule_ProvideUserBankRepositoryFactory(DataModule module,
      Provider<AppUserBankRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  /**
   * Reaches the provider before the module, so the implementation exists before the binding method
   * runs.
   */
  @Override
  public UserBankRepository get() {
    return provideUserBankRepository(module, repositoryImplProvider.get());
  }

  public static DataModule_ProvideUserBankRepositoryFactory create(DataModule module,
      Provider<AppUserBankRepository> repositoryImplProvider) {
    return new DataModule_ProvideUserBankRepositoryFactory(module, repositoryImplProvider);
  }

  public static UserBankRepository provideUserBankRepository(DataModule instance,
      AppUserBankRepository repositoryImpl) {
    // checkNotNull throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideUserBankRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
