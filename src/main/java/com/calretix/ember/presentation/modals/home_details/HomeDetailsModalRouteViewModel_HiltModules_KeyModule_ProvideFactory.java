/*
 * Dagger factory for the key string from KeyModule.provide. It returns that string after a null
 * check, so a null from the module throws.
 */
package com.calretix.ember.presentation.modals.home_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDetailsModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeDetailsModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HomeDetailsModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the one shared stateless instance, created when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final HomeDetailsModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeDetailsModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
