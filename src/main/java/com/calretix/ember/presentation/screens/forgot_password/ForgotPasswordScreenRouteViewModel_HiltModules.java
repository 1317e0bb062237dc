/*
 * Registers ForgotPasswordScreenRouteViewModel with Hilt. BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name. KeyModule adds the same name to a set of
 * strings.
 */
package com.calretix.ember.presentation.screens.forgot_password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordScreenRouteViewModel_HiltModules {
  /**
   * Private because the outer class exists only to group the two nested modules.
   */
  private ForgotPasswordScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide exactly, since the two pair the
     * set entry with this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.forgot_password.ForgotPasswordScreenRouteViewModel")
    public abstract ViewModel binds(ForgotPasswordScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.forgot_password.ForgotPasswordScreenRouteViewModel";
    }
  }
}
