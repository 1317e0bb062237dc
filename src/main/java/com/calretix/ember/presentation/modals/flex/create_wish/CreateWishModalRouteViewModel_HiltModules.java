/*
 * Registers CreateWishModalRouteViewModel with Hilt by its fully qualified class name. KeyModule
 * adds that name to a set of strings, and BindsModule maps the same name to the injected view
 * model in a map of ViewModel.
 */
package com.calretix.ember.presentation.modals.flex.create_wish;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateWishModalRouteViewModel_HiltModules {
  private CreateWishModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.flex.create_wish.CreateWishModalRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.flex.create_wish.CreateWishModalRouteViewModel")
    public abstract ViewModel binds(CreateWishModalRouteViewModel vm);
  }
}
