/*
 * Delivers KeyModule's key string to Dagger as a Factory<String>. get() routes through the static
 * provide(), which checks for null, and create() returns the single shared instance.
 */
package com.calretix.ember.presentation.modals.wifi_access;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WifiAccessModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WifiAccessModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() returns null, which keeps a null key out of the set.
    return Preconditions.checkNotNullFromProvides(WifiAccessModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first loads InstanceHolder.
     */
    private static final WifiAccessModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WifiAccessModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
