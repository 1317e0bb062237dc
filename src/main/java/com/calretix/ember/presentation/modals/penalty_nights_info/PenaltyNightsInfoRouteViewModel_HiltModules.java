/*
 * Registers PenaltyNightsInfoRouteViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule binds the injected instance into a ViewModel map under the class's full
 * name, and KeyModule contributes that same name to a string set.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PenaltyNightsInfoRouteViewModel_HiltModules {
  private PenaltyNightsInfoRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoRouteViewModel")
    public abstract ViewModel binds(
        PenaltyNightsInfoRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the @StringKey in BindsModule so the set entry and the map key refer to
      // one class.
      return "com.calretix.ember.presentation.modals.penalty_nights_info.PenaltyNightsInfoRouteViewModel";
    }
  }
}
