/*
 * Registers UserLandingScreenRouteViewModel with Hilt through two Dagger modules. BindsModule adds
 * the view model to the ViewModel binding map under its fully qualified class name, and KeyModule
 * contributes the same name to a set of strings.
 */
package com.calretix.ember.presentation.screens.user_landing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserLandingScreenRouteViewModel_HiltModules {
  private UserLandingScreenRouteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.user_landing.UserLandingScreenRouteViewModel")
    public abstract ViewModel binds(UserLandingScreenRouteViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match BindsModule's @StringKey character for character, since lookups pair the set
      // entry with the map key.
      return "com.calretix.ember.presentation.screens.user_landing.UserLandingScreenRouteViewModel";
    }
  }
}
