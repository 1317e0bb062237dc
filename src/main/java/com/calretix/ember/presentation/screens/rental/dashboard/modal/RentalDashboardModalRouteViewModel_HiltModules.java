/*
 * Registers RentalDashboardModalRouteViewModel through two Dagger modules. BindsModule adds the
 * view model to a ViewModel map keyed by a string, and KeyModule adds that key to a string set.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.modal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RentalDashboardModalRouteViewModel_HiltModules {
  private RentalDashboardModalRouteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.rental.dashboard.modal.RentalDashboardModalRouteViewModel")
    public abstract ViewModel binds(RentalDashboardModalRouteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the @StringKey on BindsModule.binds, since both equal the view
      // model's fully qualified name. Moving or renaming the class means updating both.
      return "com.calretix.ember.presentation.screens.rental.dashboard.modal.RentalDashboardModalRouteViewModel";
    }
  }
}
