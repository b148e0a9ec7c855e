/*
 * Assigns the view-model factory to a BaseActivity: injectMembers takes one from the provider and
 * passes it to the static setter, which writes the field directly.
 */
package com.melbevo.garrolin.core.core.base;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject field viewModelFactory of a BaseActivity. The component calls the static
 * injectViewModelFactory directly with its shared factory.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Asks the provider on every injection; whether this yields the same factory each time depends
    // on how that provider is scoped.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The direct write needs the field to be non-private and visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
