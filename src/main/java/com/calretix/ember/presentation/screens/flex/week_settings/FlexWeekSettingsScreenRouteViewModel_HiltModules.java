/*
 * Registers FlexWeekSettingsScreenRouteViewModel with Hilt. BindsModule binds the view model into
 * a map of ViewModel under its fully qualified class name. KeyModule contributes that same name to
 * a set of strings.
 */
package com.calretix.ember.presentation.screens.flex.week_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexWeekSettingsScreenRouteViewModel_HiltModules {
  /**
   * The outer class only groups the modules, so its constructor is private.
   */
  private FlexWeekSettingsScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string from KeyModule.provide must match character for character,
     * since they name the same view model in the map and in the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.flex.week_settings.FlexWeekSettingsScreenRouteViewModel")
    public abstract ViewModel binds(FlexWeekSettingsScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.flex.week_settings.FlexWeekSettingsScreenRouteViewModel";
    }
  }
}
