/*
 * Registers FlexEditBookingModalRouteViewModel with Hilt by its fully qualified class name.
 * KeyModule contributes the name to a set of strings, and BindsModule contributes the injected
 * view model to a map of ViewModel under that same name.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexEditBookingModalRouteViewModel_HiltModules {
  private FlexEditBookingModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.flex.booking.edit_booking.FlexEditBookingModalRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.flex.booking.edit_booking.FlexEditBookingModalRouteViewModel")
    public abstract ViewModel binds(FlexEditBookingModalRouteViewModel vm);
  }
}
