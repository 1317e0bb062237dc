/*
 * Wraps KeyModule.provide() as a Dagger Factory<String>. get() and the static provide() return the
 * edit-booking view model's class-name key after a null check, and create() returns a single
 * shared instance.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexEditBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexEditBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexEditBookingModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, which the first create() triggers; class
     * initialization runs this only once.
     */
    private static final FlexEditBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexEditBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
