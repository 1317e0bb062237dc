/*
 * Exposes KeyModule's key string to Dagger as a Factory<String>. get() delegates to the static
 * provide(), which adds a null check, and create() always returns the same instance.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PenaltyNightsInfoRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PenaltyNightsInfoRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, so a null key stops here rather than entering
    // the set.
    return Preconditions.checkNotNullFromProvides(PenaltyNightsInfoRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Constructed once, when create() first loads InstanceHolder.
     */
    private static final PenaltyNightsInfoRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PenaltyNightsInfoRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
