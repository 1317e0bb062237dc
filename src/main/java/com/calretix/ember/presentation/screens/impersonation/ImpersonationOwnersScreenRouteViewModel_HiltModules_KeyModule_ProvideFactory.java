/*
 * Wraps the KeyModule name string in a Dagger Factory, using a single lazily created instance, so
 * the string can be added to the key set.
 */
package com.calretix.ember.presentation.screens.impersonation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImpersonationOwnersScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImpersonationOwnersScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null, so
    // get() always yields a non-null name.
    return Preconditions.checkNotNullFromProvides(ImpersonationOwnersScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built only when create() first loads this holder class, and the class
   * initialization rules of the JVM ensure it is built once.
   */
  private static final class InstanceHolder {
    private static final ImpersonationOwnersScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImpersonationOwnersScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
