/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. get() and the static provide() both
 * yield the single-stay view model's class-name key, rejecting null, and create() returns one
 * shared instance.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexEditSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexEditSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexEditSingleStayModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded by the first create() call; class initialization
     * guarantees it is built only once.
     */
    private static final FlexEditSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexEditSingleStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
