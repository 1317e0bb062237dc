/*
 * Registers FlexEditWishOfferModalRouteViewModel with Hilt's ViewModel lookup. KeyModule adds the
 * class's full name to a set of strings. BindsModule puts the view model into a ViewModel map
 * under the same name.
 */
package com.calretix.ember.presentation.modals.flex.edit_wish_offer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexEditWishOfferModalRouteViewModel_HiltModules {
  private FlexEditWishOfferModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey in BindsModule exactly, because that shared name is the only link
      // between the two entries.
      return "com.calretix.ember.presentation.modals.flex.edit_wish_offer.FlexEditWishOfferModalRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the concrete view model to ViewModel, so Dagger builds it through its own injectable
     * constructor.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.flex.edit_wish_offer.FlexEditWishOfferModalRouteViewModel")
    public abstract ViewModel binds(FlexEditWishOfferModalRouteViewModel viewModel);
  }
}
