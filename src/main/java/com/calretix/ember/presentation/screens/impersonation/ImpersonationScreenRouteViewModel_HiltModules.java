/*
 * Registers ImpersonationScreenRouteViewModel with Hilt. BindsModule places the view model in a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.calretix.ember.presentation.screens.impersonation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImpersonationScreenRouteViewModel_HiltModules {
  private ImpersonationScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.impersonation.ImpersonationScreenRouteViewModel")
    public abstract ViewModel binds(ImpersonationScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey on binds exactly, because both name the same view model and
      // a mismatch would leave the set entry and the map key pointing at different names.
      return "com.calretix.ember.presentation.screens.impersonation.ImpersonationScreenRouteViewModel";
    }
  }
}
