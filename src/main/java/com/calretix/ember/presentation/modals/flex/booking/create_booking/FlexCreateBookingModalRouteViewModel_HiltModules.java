/*
 * Registers FlexCreateBookingModalRouteViewModel with Hilt under its fully qualified class name.
 * KeyModule adds that name to a set of strings, and BindsModule puts the injected view model into
 * a map of ViewModel keyed by the same name.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexCreateBookingModalRouteViewModel_HiltModules {
  private FlexCreateBookingModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.flex.booking.create_booking.FlexCreateBookingModalRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.flex.booking.create_booking.FlexCreateBookingModalRouteViewModel")
    public abstract ViewModel binds(FlexCreateBookingModalRouteViewModel vm);
  }
}
