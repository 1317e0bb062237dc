/*
 * Turns KeyModule.provide() into a Dagger Factory<String>. get() and the static provide() return
 * the wish view model's class-name key after a null check, and create() hands out one shared
 * instance.
 */
package com.calretix.ember.presentation.modals.flex.create_wish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateWishModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateWishModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateWishModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded by create(); class initialization runs this only
     * once.
     */
    private static final CreateWishModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateWishModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
