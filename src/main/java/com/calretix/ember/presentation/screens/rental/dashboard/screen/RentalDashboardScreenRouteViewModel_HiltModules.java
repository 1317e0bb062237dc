/*
 * Registers the rental dashboard view model with Hilt through two modules. One adds the view
 * model's fully qualified class name to a string set, and the other binds the view model into a
 * ViewModel map under that same name.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RentalDashboardScreenRouteViewModel_HiltModules {
  private RentalDashboardScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey on BindsModule.binds character for character.
      return "com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreenRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.rental.dashboard.screen.RentalDashboardScreenRouteViewModel")
    public abstract ViewModel binds(RentalDashboardScreenRouteViewModel vm);
  }
}
