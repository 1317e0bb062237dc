/*
 * Connects HomeDetailsModalRouteViewModel to Hilt's ViewModel lookup. KeyModule adds the class's
 * full name to a string set, and BindsModule maps the view model as a ViewModel under that same
 * name.
 */
package com.calretix.ember.presentation.modals.home_details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeDetailsModalRouteViewModel_HiltModules {
  private HomeDetailsModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule character for character, since the set and map
      // entries are paired only by this text.
      return "com.calretix.ember.presentation.modals.home_details.HomeDetailsModalRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The abstract method has no body; Dagger builds the view model from its injectable
     * constructor.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.home_details.HomeDetailsModalRouteViewModel")
    public abstract ViewModel binds(HomeDetailsModalRouteViewModel viewModel);
  }
}
