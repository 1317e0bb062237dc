/*
 * Registers FlexCancelSingleStayModalRouteViewModel with Dagger under its fully qualified class
 * name. BindsModule binds it into a ViewModel map keyed by that string, and KeyModule adds the
 * same string to a set of keys.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexCancelSingleStayModalRouteViewModel_HiltModules {
  private FlexCancelSingleStayModalRouteViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.FlexCancelSingleStayModalRouteViewModel")
    public abstract ViewModel binds(FlexCancelSingleStayModalRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay.FlexCancelSingleStayModalRouteViewModel";
    }
  }
}
