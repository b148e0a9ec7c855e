/*
 * Assigns the view-model factory to a BaseFragment: injectMembers pulls one from the provider and
 * hands it to the static setter, which writes the field directly.
 */
package com.melbevo.garrolin.core.core.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject field viewModelFactory of a BaseFragment. The component calls the static
 * injectViewModelFactory directly with its shared factory.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The provider is consulted on every injection; only a scoped provider returns the same
    // factory each time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writing the field directly needs it to be non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
