/*
 * Hands KeyModule's key string to Dagger as a Factory<String>. get() goes through the static
 * provide(), which adds a null check, and create() returns one shared instance.
 */
package com.calretix.ember.presentation.modals.stay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() throws here, so it never enters the set.
    return Preconditions.checkNotNullFromProvides(StayModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first loads InstanceHolder.
     */
    private static final StayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
