/*
 * Builds a ViewModelFactoryProvider from a map of ViewModel classes to providers of
 * ViewModelProvider.Factory. get() fetches the map from the held Provider on each call and passes
 * it to newViewModelFactoryProvider, so every call returns a new instance.
 */
package com.melbevo.garrolin.core.core.dependency_injection;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider_Factory implements Factory<ViewModelFactoryProvider> {
  /**
   * Supplies the map lazily; it is not read until get() runs, and it is read again on every call.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModelProvider.Factory>>> factoriesProvider;

  public ViewModelFactoryProvider_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModelProvider.Factory>>> factoriesProvider) {
    this.factoriesProvider = factoriesProvider;
  }

  @Override
  public ViewModelFactoryProvider get() {
    return newViewModelFactoryProvider(factoriesProvider.get());
  }

  /**
   * Wraps the given Provider in a new factory; nothing is fetched from it yet.
   */
  public static ViewModelFactoryProvider_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModelProvider.Factory>>> factoriesProvider) {
    return new ViewModelFactoryProvider_Factory(factoriesProvider);
  }

  /**
   * Builds the provider directly from a map already in hand, without going through any Provider.
   */
  public static ViewModelFactoryProvider newViewModelFactoryProvider(
      Map<Class<? extends ViewModel>, Provider<ViewModelProvider.Factory>> factories) {
    return new ViewModelFactoryProvider(factories);
  }
}
