/*
 * Registers ContactInformationScreenRouteViewModel with Dagger multibindings. BindsModule places
 * it in a String-keyed map of ViewModel under its fully qualified class name, and KeyModule
 * contributes the same name to a set of String.
 */
package com.calretix.ember.presentation.screens.contact_information;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactInformationScreenRouteViewModel_HiltModules {
  private ContactInformationScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.contact_information.ContactInformationScreenRouteViewModel")
    public abstract ViewModel binds(ContactInformationScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.contact_information.ContactInformationScreenRouteViewModel";
    }
  }
}
