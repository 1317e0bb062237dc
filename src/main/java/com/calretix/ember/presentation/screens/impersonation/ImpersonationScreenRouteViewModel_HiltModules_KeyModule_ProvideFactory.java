/*
 * Serves the KeyModule name string through one shared Dagger Factory instance, so the string can
 * be placed in the key set.
 */
package com.calretix.ember.presentation.screens.impersonation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImpersonationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImpersonationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(ImpersonationScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created only when create() first loads this holder class, and the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    private static final ImpersonationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImpersonationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
