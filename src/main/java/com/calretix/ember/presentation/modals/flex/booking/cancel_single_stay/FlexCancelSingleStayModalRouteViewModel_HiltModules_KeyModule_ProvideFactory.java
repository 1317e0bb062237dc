/*
 * Wraps the flex single-stay cancel key string as a Dagger Factory. create returns one shared
 * stateless instance, and get defers to the static provide.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexCancelSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexCancelSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // create always returns the same INSTANCE, which the holder class builds on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexCancelSingleStayModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlexCancelSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexCancelSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
