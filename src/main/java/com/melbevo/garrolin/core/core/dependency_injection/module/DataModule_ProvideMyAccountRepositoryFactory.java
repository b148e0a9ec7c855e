/*
 * Hands out MyAccountRepository by asking its provider for an AppMyAccountRepository and passing
 * it through DataModule.provideMyAccountRepository, failing on a null result. get and the static
 * method both end in that same module call.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppMyAccountRepository;
import com.melbevo.garrolin.core.core.data.MyAccountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppMyAccountRepository as MyAccountRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvideMyAccountRepositoryFactory implements Factory<MyAccountRepository> {
  private final DataModule module;

  private final Provider<AppMyAccountRepository> repositoryImplProvider;

  /**
   * Only stores the module and the provider; neither is used until get.
   */
  public DataModule_ProvideMyAccountRepositoryFactory(DataModule module,
      Provider<AppMyAccountRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  /**
   * Each call reaches the provider and the module again, because this factory keeps no result.
   */
  @Override
  public MyAccountRepository get() {
    return provideMyAccountRepository(module, repositoryImplProvider.get());
  }

  public static DataModule_ProvideMyAccountRepositoryFactory create(DataModule module,
      Provider<AppMyAccountRepository> repositoryImplProvider) {
    return new DataModule_ProvideMyAccountRepositoryFactory(module, repositoryImplProvider);
  }

  public static MyAccountRepository provideMyAccountRepository(DataModule instance,
      AppMyAccountRepository repositoryImpl) {
    // A null from the module becomes a NullPointerException here, so callers never see null.
    return Preconditions.checkNotNull(instance.provideMyAccountRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
