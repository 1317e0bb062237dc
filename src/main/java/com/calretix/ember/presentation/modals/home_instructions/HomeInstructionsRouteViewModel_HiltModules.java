/*
 * Registers HomeInstructionsRouteViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the injected instance into a map of ViewModel keyed by the class's
 * full name. KeyModule adds that same name to a set of strings.
 */
package com.calretix.ember.presentation.modals.home_instructions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeInstructionsRouteViewModel_HiltModules {
  private HomeInstructionsRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.home_instructions.HomeInstructionsRouteViewModel")
    public abstract ViewModel binds(
        HomeInstructionsRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule, so the set entry and the map entry name
      // the same class.
      return "com.calretix.ember.presentation.modals.home_instructions.HomeInstructionsRouteViewModel";
    }
  }
}
