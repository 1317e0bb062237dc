/*
 * Exposes KeyModule.provide() as a Factory<String> that returns the view model's class-name key.
 * One shared instance is created lazily through the holder class.
 */
package com.calretix.ember.presentation.modals.booking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides makes a null return from the provides method fail here instead of
    // being passed on.
    return Preconditions.checkNotNullFromProvides(BookingModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built only when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final BookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
