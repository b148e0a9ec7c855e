/*
 * Dagger factory that builds a new WelcomeViewModel on each get() call, while the factory itself
 * is one shared instance returned by create().
 */
package com.garrolin.scratch;

import dagger.internal.Factory;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private static final WelcomeViewModel_Factory INSTANCE = new WelcomeViewModel_Factory();

  @Override
  public WelcomeViewModel get() {
    return newWelcomeViewModel();
  }

  public static WelcomeViewModel_Factory create() {
    return INSTANCE;
  }

  public static WelcomeViewModel newWelcomeViewModel() {
    return new WelcomeViewModel();
  }
}
