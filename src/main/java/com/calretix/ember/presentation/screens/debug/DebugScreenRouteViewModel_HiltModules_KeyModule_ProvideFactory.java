/*
 * Exposes KeyModule.provide as a Dagger Factory of String that returns the debug view model's
 * class-name key. The factory holds no state, so create hands back one shared instance.
 */
package com.calretix.ember.presentation.screens.debug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DebugScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DebugScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DebugScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder class, and so this instance, only on the first create call.
     */
    private static final DebugScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DebugScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
