/*
 * Provides the splash view model's key string from KeyModule as a Dagger Factory, and every
 * create() call returns the same instance.
 */
package com.calretix.ember.presentation.screens.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException if KeyModule.provide() returns null, instead of passing null
    // into the set.
    return Preconditions.checkNotNullFromProvides(SplashScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SplashScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
