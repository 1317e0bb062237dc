/*
 * Registers WifiAccessModalRouteViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule binds the injected instance into a ViewModel map under the class's full
 * name, and KeyModule adds that name to a string set.
 */
package com.calretix.ember.presentation.modals.wifi_access;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WifiAccessModalRouteViewModel_HiltModules {
  private WifiAccessModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.wifi_access.WifiAccessModalRouteViewModel")
    public abstract ViewModel binds(
        WifiAccessModalRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey in BindsModule so the set entry and the map key name one
      // class.
      return "com.calretix.ember.presentation.modals.wifi_access.WifiAccessModalRouteViewModel";
    }
  }
}
