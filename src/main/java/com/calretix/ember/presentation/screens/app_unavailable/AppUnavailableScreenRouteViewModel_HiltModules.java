/*
 * Registers AppUnavailableScreenRouteViewModel with Dagger multibindings. BindsModule maps its
 * fully qualified name to the view model inside a map of ViewModel, and KeyModule contributes that
 * same name to a set of String.
 */
package com.calretix.ember.presentation.screens.app_unavailable;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppUnavailableScreenRouteViewModel_HiltModules {
  private AppUnavailableScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string in KeyModule.provide() must stay identical when the class is
     * renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreenRouteViewModel")
    public abstract ViewModel binds(AppUnavailableScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.app_unavailable.AppUnavailableScreenRouteViewModel";
    }
  }
}
