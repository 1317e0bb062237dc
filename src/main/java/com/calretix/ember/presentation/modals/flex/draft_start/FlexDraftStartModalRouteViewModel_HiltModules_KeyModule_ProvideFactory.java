/*
 * Dagger factory for the key string from KeyModule.provide. It returns that string after a null
 * check, so a null from the module fails with an error.
 */
package com.calretix.ember.presentation.modals.flex.draft_start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexDraftStartModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexDraftStartModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexDraftStartModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holds the single stateless instance; the holder idiom delays creating it until create first
   * runs.
   */
  private static final class InstanceHolder {
    private static final FlexDraftStartModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexDraftStartModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
