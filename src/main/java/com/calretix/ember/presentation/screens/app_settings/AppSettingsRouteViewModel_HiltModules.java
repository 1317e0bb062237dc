/*
 * Registers AppSettingsRouteViewModel with Dagger multibindings in two ways. BindsModule puts the
 * view model into a String-keyed map of ViewModel, and KeyModule adds the same fully qualified
 * class name to a set of String.
 */
package com.calretix.ember.presentation.screens.app_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppSettingsRouteViewModel_HiltModules {
  private AppSettingsRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.app_settings.AppSettingsRouteViewModel")
    public abstract ViewModel binds(AppSettingsRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.app_settings.AppSettingsRouteViewModel";
    }
  }
}
