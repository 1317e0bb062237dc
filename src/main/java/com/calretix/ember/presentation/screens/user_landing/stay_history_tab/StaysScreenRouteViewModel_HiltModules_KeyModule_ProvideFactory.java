/*
 * Provides KeyModule's view model key to Dagger as a Factory<String>. get() and the static
 * provide() both delegate to KeyModule.provide(), guarded by checkNotNullFromProvides against
 * null. create() always returns the single stateless instance kept in InstanceHolder.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaysScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StaysScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StaysScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StaysScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StaysScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
