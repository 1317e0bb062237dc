/*
 * Exposes the year details key string from KeyModule as a Dagger Factory, sharing a single factory
 * instance across all create() calls.
 */
package com.calretix.ember.presentation.screens.rental.year_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RentalYearDetailsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RentalYearDetailsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RentalYearDetailsScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, on the first create() call, so the instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RentalYearDetailsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RentalYearDetailsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
