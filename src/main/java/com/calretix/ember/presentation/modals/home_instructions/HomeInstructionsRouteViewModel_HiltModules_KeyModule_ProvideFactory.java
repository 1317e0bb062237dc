/*
 * Supplies KeyModule's key string to Dagger as a Factory<String>. Both get() and the static
 * provide() pass through a null check, and create() returns one shared instance.
 */
package com.calretix.ember.presentation.modals.home_instructions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeInstructionsRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeInstructionsRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here and never reaches the set.
    return Preconditions.checkNotNullFromProvides(HomeInstructionsRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built once, when create() first touches InstanceHolder and the class initializes.
     */
    private static final HomeInstructionsRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeInstructionsRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
