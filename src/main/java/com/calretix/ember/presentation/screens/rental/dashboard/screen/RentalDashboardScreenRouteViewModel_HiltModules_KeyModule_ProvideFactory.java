/*
 * Supplies the dashboard view model's key string from KeyModule as a Dagger Factory, through one
 * shared instance kept in a lazily loaded holder class.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentalDashboardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RentalDashboardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() ever returns null, so a null key never
    // reaches the string set.
    return Preconditions.checkNotNullFromProvides(RentalDashboardScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RentalDashboardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalDashboardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
