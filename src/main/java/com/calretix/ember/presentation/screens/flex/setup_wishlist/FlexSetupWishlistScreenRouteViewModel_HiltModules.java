/*
 * Registers FlexSetupWishlistScreenRouteViewModel with Hilt. BindsModule adds it to a ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds that same name to a string set.
 * Both nested classes have private constructors, so neither is instantiated.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexSetupWishlistScreenRouteViewModel_HiltModules {
  private FlexSetupWishlistScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.flex.setup_wishlist.FlexSetupWishlistScreenRouteViewModel")
    public abstract ViewModel binds(FlexSetupWishlistScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds exactly, or the set entry no longer names the map entry.
      return "com.calretix.ember.presentation.screens.flex.setup_wishlist.FlexSetupWishlistScreenRouteViewModel";
    }
  }
}
