/*
 * Registers DebugScreenRouteViewModel with Hilt through two Dagger modules. BindsModule adds it to
 * a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.calretix.ember.presentation.screens.debug;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DebugScreenRouteViewModel_HiltModules {
  private DebugScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.debug.DebugScreenRouteViewModel")
    public abstract ViewModel binds(DebugScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above character for character, since the set entry and the map
      // key identify the same view model.
      return "com.calretix.ember.presentation.screens.debug.DebugScreenRouteViewModel";
    }
  }
}
