/*
 * Creates the ViewModelFactory that maps view-model classes to their providers. get() reads the
 * map from its provider and hands it to the static newViewModelFactory.
 */
package com.melbevo.garrolin.core.core.dependency_injection;

import androidx.lifecycle.ViewModel;

import com.melbevo.garrolin.core.core.base.BaseViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a ViewModelFactory around the map of view-model providers. The map is resolved on each
 * get(); the component scopes the result.
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel>>> viewModelsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Every call builds a new ViewModelFactory; nothing is cached at this level.
    return newViewModelFactory(viewModelsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<BaseViewModel>>> viewModelsProvider) {
    return new ViewModelFactory_Factory(viewModelsProvider);
  }

  public static ViewModelFactory newViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<BaseViewModel>> viewModels) {
    // No view model is built here; only the map of providers is handed over.
    return new ViewModelFactory(viewModels);
  }
}
