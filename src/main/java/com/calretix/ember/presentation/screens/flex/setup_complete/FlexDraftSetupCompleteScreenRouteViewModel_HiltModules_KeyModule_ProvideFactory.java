/*
 * Turns KeyModule.provide into a Dagger Factory of String so the
 * FlexDraftSetupCompleteScreenRouteViewModel key can enter the set multibinding. Get simply
 * delegates to provide.
 */
package com.calretix.ember.presentation.screens.flex.setup_complete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexDraftSetupCompleteScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexDraftSetupCompleteScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The factory holds no state, so every create call returns the same instance from the lazily
    // initialized holder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexDraftSetupCompleteScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlexDraftSetupCompleteScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexDraftSetupCompleteScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
