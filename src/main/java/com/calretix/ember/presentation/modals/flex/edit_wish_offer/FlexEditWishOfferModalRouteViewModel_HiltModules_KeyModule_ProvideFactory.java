/*
 * Dagger factory for the key string from KeyModule.provide. Get and provide return that string
 * after Preconditions.checkNotNullFromProvides, which throws if the module returns null.
 */
package com.calretix.ember.presentation.modals.flex.edit_wish_offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexEditWishOfferModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexEditWishOfferModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexEditWishOfferModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * With no state to hold, a single instance is shared; the JVM creates it when create first reads
   * this holder.
   */
  private static final class InstanceHolder {
    private static final FlexEditWishOfferModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexEditWishOfferModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
