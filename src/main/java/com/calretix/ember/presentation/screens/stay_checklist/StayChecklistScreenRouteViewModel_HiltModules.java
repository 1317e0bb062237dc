/*
 * Registers StayChecklistScreenRouteViewModel with Hilt through two Dagger modules. BindsModule
 * puts the view model into a map of ViewModel bindings keyed by its fully qualified class name,
 * and KeyModule adds that same name to a set of strings.
 */
package com.calretix.ember.presentation.screens.stay_checklist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StayChecklistScreenRouteViewModel_HiltModules {
  private StayChecklistScreenRouteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.stay_checklist.StayChecklistScreenRouteViewModel")
    public abstract ViewModel binds(StayChecklistScreenRouteViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the @StringKey in BindsModule, because the key set and
      // the binding map are matched by it.
      return "com.calretix.ember.presentation.screens.stay_checklist.StayChecklistScreenRouteViewModel";
    }
  }
}
