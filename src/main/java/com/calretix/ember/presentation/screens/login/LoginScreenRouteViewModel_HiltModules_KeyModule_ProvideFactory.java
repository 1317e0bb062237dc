/*
 * Exposes KeyModule.provide as a Dagger Factory of String, shared through one instance that is
 * created lazily.
 */
package com.calretix.ember.presentation.screens.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key never
    // enters the set.
    return Preconditions.checkNotNullFromProvides(LoginScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This class is initialized only when create first reads INSTANCE, and the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    private static final LoginScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
