/*
 * Registers StayModalRouteViewModel with Hilt's view model lookup. BindsModule places the injected
 * instance in a ViewModel map keyed by the class's full name, and KeyModule adds that name to a
 * string set.
 */
package com.calretix.ember.presentation.modals.stay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StayModalRouteViewModel_HiltModules {
  private StayModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.stay.StayModalRouteViewModel")
    public abstract ViewModel binds(StayModalRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the @StringKey in BindsModule exactly, so the set entry and the map key point to
      // the same class.
      return "com.calretix.ember.presentation.modals.stay.StayModalRouteViewModel";
    }
  }
}
