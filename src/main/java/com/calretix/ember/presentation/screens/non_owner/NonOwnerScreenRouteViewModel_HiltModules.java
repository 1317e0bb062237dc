/*
 * Registers NonOwnerScreenRouteViewModel through two Dagger modules. The abstract BindsModule
 * binds the view model into a ViewModel map under its fully qualified class name, and KeyModule
 * contributes that identical string to a string set, so the two entries stay linked by key.
 */
package com.calretix.ember.presentation.screens.non_owner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NonOwnerScreenRouteViewModel_HiltModules {
  private NonOwnerScreenRouteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.non_owner.NonOwnerScreenRouteViewModel")
    public abstract ViewModel binds(NonOwnerScreenRouteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.non_owner.NonOwnerScreenRouteViewModel";
    }
  }
}
