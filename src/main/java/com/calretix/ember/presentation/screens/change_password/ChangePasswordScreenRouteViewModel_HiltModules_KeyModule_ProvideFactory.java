/*
 * Serves KeyModule's class-name string as a Dagger Factory of String. get() forwards to the static
 * provide(), which calls KeyModule.provide() and throws through checkNotNullFromProvides if the
 * result is null.
 */
package com.calretix.ember.presentation.screens.change_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChangePasswordScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating the single stateless instance until create() first needs it,
   * and JVM class initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final ChangePasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
