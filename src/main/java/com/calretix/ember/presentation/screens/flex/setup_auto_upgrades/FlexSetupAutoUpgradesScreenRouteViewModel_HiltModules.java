/*
 * Hilt registration for FlexSetupAutoUpgradesScreenRouteViewModel. BindsModule binds it into the
 * map of ViewModels keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of string keys.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules {
  private FlexSetupAutoUpgradesScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenRouteViewModel")
    public abstract ViewModel binds(FlexSetupAutoUpgradesScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the StringKey on binds so the set entry and the map key name the same view
      // model.
      return "com.calretix.ember.presentation.screens.flex.setup_auto_upgrades.FlexSetupAutoUpgradesScreenRouteViewModel";
    }
  }
}
