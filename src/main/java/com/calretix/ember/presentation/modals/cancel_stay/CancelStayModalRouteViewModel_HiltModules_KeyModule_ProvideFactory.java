/*
 * Wraps the cancel-stay key string as a Dagger Factory. It uses one stateless shared instance, and
 * both get and the static provide delegate to KeyModule.provide.
 */
package com.calretix.ember.presentation.modals.cancel_stay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CancelStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CancelStayModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on first use of create, so INSTANCE is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    private static final CancelStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CancelStayModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
