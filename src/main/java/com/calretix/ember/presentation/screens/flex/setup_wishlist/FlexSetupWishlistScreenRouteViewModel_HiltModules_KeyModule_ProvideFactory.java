/*
 * Hands Dagger the wishlist view model's key string from KeyModule, using one shared factory
 * instance.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexSetupWishlistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexSetupWishlistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create()
      {
    // Returns the single InstanceHolder instance, which the JVM creates the first time
    // InstanceHolder is touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returns null, this throws instead of passing null into the set.
    return Preconditions.checkNotNullFromProvides(FlexSetupWishlistScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlexSetupWishlistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexSetupWishlistScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
