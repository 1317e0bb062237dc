/*
 * Declares the Hilt registration for PastYearWeekSettingsScreenRouteViewModel. BindsModule places
 * it in the ViewModel multibinding map under its fully qualified class name, and KeyModule
 * contributes the same name to a set of string keys.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PastYearWeekSettingsScreenRouteViewModel_HiltModules {
  private PastYearWeekSettingsScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.flex.past_year_week_settings.PastYearWeekSettingsScreenRouteViewModel")
    public abstract ViewModel binds(PastYearWeekSettingsScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds. A mismatch would leave the key set and the map
      // out of step.
      return "com.calretix.ember.presentation.screens.flex.past_year_week_settings.PastYearWeekSettingsScreenRouteViewModel";
    }
  }
}
