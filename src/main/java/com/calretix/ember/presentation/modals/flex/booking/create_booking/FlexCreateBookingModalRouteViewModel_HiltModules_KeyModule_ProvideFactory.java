/*
 * Adapts KeyModule.provide() to Dagger's Factory<String>. Both get() and the static provide()
 * return the view model's class-name key, failing if it is null, and create() returns one shared
 * instance.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexCreateBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexCreateBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexCreateBookingModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded on the first create() call, and class
     * initialization runs it only once even when several threads call create().
     */
    private static final FlexCreateBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexCreateBookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
