/*
 * Exposes KeyModule's class-name string as a Dagger Factory of String. Both get() and provide()
 * return KeyModule.provide(), passed through checkNotNullFromProvides so that a null result
 * throws.
 */
package com.calretix.ember.presentation.screens.app_unavailable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppUnavailableScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppUnavailableScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppUnavailableScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single stateless instance comes from a holder class, so it is created lazily and
   * thread-safely on the first create() call.
   */
  private static final class InstanceHolder {
    private static final AppUnavailableScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppUnavailableScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
