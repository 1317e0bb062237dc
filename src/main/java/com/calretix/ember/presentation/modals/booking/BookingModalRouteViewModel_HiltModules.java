/*
 * Registers BookingModalRouteViewModel with Hilt. BindsModule puts the view model into a map keyed
 * by its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.calretix.ember.presentation.modals.booking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookingModalRouteViewModel_HiltModules {
  private BookingModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same string that KeyModule contributes to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.booking.BookingModalRouteViewModel")
    public abstract ViewModel binds(BookingModalRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.booking.BookingModalRouteViewModel";
    }
  }
}
