/*
 * Wraps KeyModule.provide in a Dagger Factory of String so the
 * FlexSetupAutoUpgradesScreenRouteViewModel key can join the set multibinding. The factory is
 * stateless, and create returns one lazily built shared instance.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide ever returns null, which keeps null out of the key set.
    return Preconditions.checkNotNullFromProvides(FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
