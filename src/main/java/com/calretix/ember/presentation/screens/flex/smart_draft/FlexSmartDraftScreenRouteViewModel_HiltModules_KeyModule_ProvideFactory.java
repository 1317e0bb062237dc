/*
 * Exposes KeyModule's class-name string as a Dagger Factory of String. Both get and provide
 * delegate to KeyModule.provide, and the result passes through
 * Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexSmartDraftScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexSmartDraftScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexSmartDraftScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on first use of create, so the single shared factory instance is
   * built lazily, once, with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final FlexSmartDraftScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexSmartDraftScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
