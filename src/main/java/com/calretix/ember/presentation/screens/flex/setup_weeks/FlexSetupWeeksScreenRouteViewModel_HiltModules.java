/*
 * Registers FlexSetupWeeksScreenRouteViewModel with Hilt. BindsModule adds it to a ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexSetupWeeksScreenRouteViewModel_HiltModules {
  private FlexSetupWeeksScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.flex.setup_weeks.FlexSetupWeeksScreenRouteViewModel")
    public abstract ViewModel binds(FlexSetupWeeksScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds character for character, so that the set entry names the
      // map entry.
      return "com.calretix.ember.presentation.screens.flex.setup_weeks.FlexSetupWeeksScreenRouteViewModel";
    }
  }
}
