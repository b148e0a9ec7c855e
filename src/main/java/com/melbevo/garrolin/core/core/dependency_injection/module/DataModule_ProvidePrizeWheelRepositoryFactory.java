/*
 * Supplies PrizeWheelRepository. get pulls an AppPrizeWheelRepository from its provider and
 * returns what DataModule.providePrizeWheelRepository makes of it, after checking that the result
 * is not null.
 */
package com.melbevo.garrolin.core.core.dependency_injection.module;

import com.melbevo.garrolin.core.core.data.AppPrizeWheelRepository;
import com.melbevo.garrolin.core.core.data.PrizeWheelRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds AppPrizeWheelRepository as PrizeWheelRepository.
 * The component wraps this factory in DoubleCheck, so the scope lives there.
 */
public final class DataModule_ProvidePrizeWheelRepositoryFactory implements Factory<PrizeWheelRepository> {
  private final DataModule module;

  /**
   * Consulted on each get; the factory keeps neither the implementation nor the repository it
   * returns.
   */
  private final Provider<AppPrizeWheelRepository> repositoryImplProvider;

  public DataModule_ProvidePrizeWheelRepositoryFactory(DataModule module,
      Provider<AppPrizeWheelRepository> repositoryImplProvider) {
    this.module = module;
    this.repositoryImplProvider = repositoryImplProvider;
  }

  @Override
  public PrizeWheelRepository get() {
    return providePrizeWheelRepository(module, repositoryImplProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same two inputs.
   */
  public static DataModule_ProvidePrizeWheelRepositoryFactory create(DataModule module,
      Provider<AppPrizeWheelRepository> repositoryImplProvider) {
    return new DataModule_ProvidePrizeWheelRepositoryFactory(module, repositoryImplProvider);
  }

  /**
   * Usable without a factory instance when the module and the implementation are already at hand.
   */
  public static PrizeWheelRepository providePrizeWheelRepository(DataModule instance,
      AppPrizeWheelRepository repositoryImpl) {
    // checkNotNull raises NullPointerException with this message for a null result.
    return Preconditions.checkNotNull(instance.providePrizeWheelRepository(repositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
