/*
 * Exposes the KeyModule string through a Dagger Factory of String. get delegates to the static
 * provide, which calls KeyModule.provide and passes the result through
 * Preconditions.checkNotNullFromProvides, so a null would throw.
 */
package com.calretix.ember.presentation.screens.forgot_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgotPasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgotPasswordScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds the single factory instance on first use of create, and every later
   * call returns that same object.
   */
  private static final class InstanceHolder {
    private static final ForgotPasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgotPasswordScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
