/*
 * Gives Dagger the view model's key string. get and the static provide both return
 * KeyModule.provide's value, checked for null, and create hands out one shared instance.
 */
package com.calretix.ember.presentation.screens.user_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMenuScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserMenuScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserMenuScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE only when this holder class is first used, so the instance is created
   * on the first call to create.
   */
  private static final class InstanceHolder {
    private static final UserMenuScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserMenuScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
