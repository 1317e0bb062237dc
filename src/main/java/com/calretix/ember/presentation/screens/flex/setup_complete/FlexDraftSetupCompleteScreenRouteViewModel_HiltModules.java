/*
 * Hilt registration for FlexDraftSetupCompleteScreenRouteViewModel. BindsModule binds it into the
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a set
 * of string keys.
 */
package com.calretix.ember.presentation.screens.flex.setup_complete;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexDraftSetupCompleteScreenRouteViewModel_HiltModules {
  private FlexDraftSetupCompleteScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.flex.setup_complete.FlexDraftSetupCompleteScreenRouteViewModel")
    public abstract ViewModel binds(FlexDraftSetupCompleteScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds, since both strings identify this view model.
      return "com.calretix.ember.presentation.screens.flex.setup_complete.FlexDraftSetupCompleteScreenRouteViewModel";
    }
  }
}
