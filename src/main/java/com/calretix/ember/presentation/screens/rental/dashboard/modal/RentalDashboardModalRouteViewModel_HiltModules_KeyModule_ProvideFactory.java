/*
 * Makes KeyModule.provide available as a Dagger Factory of String through one lazily created
 * shared instance.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.modal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentalDashboardModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RentalDashboardModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if the @Provides method returns null, so a null key cannot reach the
    // set.
    return Preconditions.checkNotNullFromProvides(RentalDashboardModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create first touches this holder class, and the JVM initializes the
   * class once.
   */
  private static final class InstanceHolder {
    private static final RentalDashboardModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalDashboardModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
