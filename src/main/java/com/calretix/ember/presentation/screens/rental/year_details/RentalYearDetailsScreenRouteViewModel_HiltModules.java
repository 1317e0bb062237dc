/*
 * Registers the rental year details view model with Hilt. KeyModule contributes its class name
 * into a multibound string set, and BindsModule maps that same name to the view model as a
 * ViewModel entry.
 */
package com.calretix.ember.presentation.screens.rental.year_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RentalYearDetailsScreenRouteViewModel_HiltModules {
  private RentalYearDetailsScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.rental.year_details.RentalYearDetailsScreenRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.rental.year_details.RentalYearDetailsScreenRouteViewModel")
    public abstract ViewModel binds(RentalYearDetailsScreenRouteViewModel vm);
  }
}
