/*
 * Wraps the contact-concierge key string as a Dagger Factory, shared as one stateless instance
 * that create always returns.
 */
package com.calretix.ember.presentation.modals.contact_concierge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactConciergeModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactConciergeModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if KeyModule.provide returns null;
   * otherwise it returns the string unchanged.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactConciergeModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ContactConciergeModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactConciergeModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
