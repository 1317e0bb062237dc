/*
 * Registers FlexEditSingleStayModalRouteViewModel with Hilt by its fully qualified class name.
 * KeyModule adds the name to a set of strings, and BindsModule adds the injected view model to a
 * map of ViewModel keyed by that same name.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexEditSingleStayModalRouteViewModel_HiltModules {
  private FlexEditSingleStayModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.FlexEditSingleStayModalRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.flex.booking.edit_single_stay.FlexEditSingleStayModalRouteViewModel")
    public abstract ViewModel binds(FlexEditSingleStayModalRouteViewModel vm);
  }
}
