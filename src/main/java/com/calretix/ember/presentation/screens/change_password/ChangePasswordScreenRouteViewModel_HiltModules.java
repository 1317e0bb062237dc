/*
 * Registers ChangePasswordScreenRouteViewModel with Dagger multibindings. BindsModule enters it
 * into a String-keyed map of ViewModel under its fully qualified name, and KeyModule adds that
 * name to a set of String.
 */
package com.calretix.ember.presentation.screens.change_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordScreenRouteViewModel_HiltModules {
  private ChangePasswordScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string returned by KeyModule.provide() are the same text, and they must
     * be edited together if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.change_password.ChangePasswordScreenRouteViewModel")
    public abstract ViewModel binds(ChangePasswordScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.change_password.ChangePasswordScreenRouteViewModel";
    }
  }
}
