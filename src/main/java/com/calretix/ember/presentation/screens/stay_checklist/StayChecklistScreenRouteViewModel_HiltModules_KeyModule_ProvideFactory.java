/*
 * Supplies KeyModule's view model key to Dagger as a Factory<String>. Both get() and the static
 * provide() delegate to KeyModule.provide(), and checkNotNullFromProvides throws if that returns
 * null. Because the factory holds no state, create() always returns the single instance in
 * InstanceHolder.
 */
package com.calretix.ember.presentation.screens.stay_checklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StayChecklistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StayChecklistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StayChecklistScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StayChecklistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StayChecklistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
