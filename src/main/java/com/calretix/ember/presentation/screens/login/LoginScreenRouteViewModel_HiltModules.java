/*
 * Registers LoginScreenRouteViewModel through two Dagger modules. BindsModule puts the view model
 * into a string-keyed ViewModel map, and KeyModule adds the same class-name string to a string
 * set, so a key read from the set finds the map entry.
 */
package com.calretix.ember.presentation.screens.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginScreenRouteViewModel_HiltModules {
  private LoginScreenRouteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.login.LoginScreenRouteViewModel")
    public abstract ViewModel binds(LoginScreenRouteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.login.LoginScreenRouteViewModel";
    }
  }
}
