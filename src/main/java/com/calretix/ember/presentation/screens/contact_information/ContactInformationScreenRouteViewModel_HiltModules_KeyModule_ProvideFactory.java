/*
 * Supplies KeyModule's class-name string through a Dagger Factory of String. get() and the static
 * provide() both return KeyModule.provide(), checked by checkNotNullFromProvides so that a null
 * result fails at once.
 */
package com.calretix.ember.presentation.screens.contact_information;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactInformationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactInformationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactInformationScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single stateless instance lives in a holder class, created lazily and thread-safely the
   * first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final ContactInformationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactInformationScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
