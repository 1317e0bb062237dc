/*
 * Registers the splash view model with Hilt by adding its class name to a string set and binding
 * the view model into a ViewModel map under that name.
 */
package com.calretix.ember.presentation.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashScreenRouteViewModel_HiltModules {
  private SplashScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same string as the @StringKey on BindsModule.binds below; the two must stay identical.
      return "com.calretix.ember.presentation.screens.splash.SplashScreenRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.splash.SplashScreenRouteViewModel")
    public abstract ViewModel binds(SplashScreenRouteViewModel vm);
  }
}
