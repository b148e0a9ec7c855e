package com.garrolin.my_account;

import com.melbevo.garrolin.core.core.data.MyAccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MyAccountViewModel from a repository provider; the repository is asked for only when get()
 * runs.
 */
public final class MyAccountViewModel_Factory implements Factory<MyAccountViewModel> {
  private final Provider<MyAccountRepository> repositoryProvider;

  public MyAccountViewModel_Factory(Provider<MyAccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyAccountViewModel get() {
    // Each call returns a new view model; nothing is cached here.
    return newMyAccountViewModel(repositoryProvider.get());
  }

  public static MyAccountViewModel_Factory create(Provider<MyAccountRepository> repositoryProvider) {
    return new MyAccountViewModel_Factory(repositoryProvider);
  }

  public static MyAccountViewModel newMyAccountViewModel(MyAccountRepository repository) {
    return new MyAccountViewModel(repository);
  }
}
