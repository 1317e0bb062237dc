/*
 * Registers UserMenuScreenRouteViewModel with Hilt. BindsModule puts it into a ViewModel map keyed
 * by its class name, and KeyModule adds that same name to a set of strings.
 */
package com.calretix.ember.presentation.screens.user_menu;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Not instantiable. It only carries the modules that register UserMenuScreenRouteViewModel.
 */
public final class UserMenuScreenRouteViewModel_HiltModules {
  private UserMenuScreenRouteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key repeats the string that KeyModule.provide returns, and the two are written out
     * separately, so a change to one must be made to the other.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.user_menu.UserMenuScreenRouteViewModel")
    public abstract ViewModel binds(UserMenuScreenRouteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.user_menu.UserMenuScreenRouteViewModel";
    }
  }
}
