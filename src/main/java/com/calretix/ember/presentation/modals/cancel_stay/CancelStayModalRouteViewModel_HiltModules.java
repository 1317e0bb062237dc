/*
 * Registers CancelStayModalRouteViewModel with Dagger under its fully qualified class name.
 * BindsModule binds the view model into a map of ViewModel keyed by that string. KeyModule adds
 * the same string to a set of keys.
 */
package com.calretix.ember.presentation.modals.cancel_stay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CancelStayModalRouteViewModel_HiltModules {
  private CancelStayModalRouteViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.cancel_stay.CancelStayModalRouteViewModel")
    public abstract ViewModel binds(CancelStayModalRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.cancel_stay.CancelStayModalRouteViewModel";
    }
  }
}
