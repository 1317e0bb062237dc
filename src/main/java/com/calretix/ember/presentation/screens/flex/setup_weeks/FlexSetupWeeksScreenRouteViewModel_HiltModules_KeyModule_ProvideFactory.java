/*
 * Supplies KeyModule's view model key string to Dagger through one shared factory instance.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexSetupWeeksScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexSetupWeeksScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance. It is held in InstanceHolder, so it is built only when
    // InstanceHolder is first used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if KeyModule.provide() returns null, because a non-nullable provides
    // method may not yield null.
    return Preconditions.checkNotNullFromProvides(FlexSetupWeeksScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlexSetupWeeksScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexSetupWeeksScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
