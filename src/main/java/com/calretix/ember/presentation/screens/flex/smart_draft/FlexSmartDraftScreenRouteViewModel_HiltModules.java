/*
 * Registers FlexSmartDraftScreenRouteViewModel with Hilt through two Dagger modules. BindsModule
 * places the view model into a map of ViewModel keyed by its fully qualified class name. KeyModule
 * adds that same name to a set of strings.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexSmartDraftScreenRouteViewModel_HiltModules {
  /**
   * Private so the outer class is never instantiated; it only groups the two nested modules.
   */
  private FlexSmartDraftScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must stay identical to the string returned by KeyModule.provide, because the
     * two strings pair the set entry with this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.flex.smart_draft.FlexSmartDraftScreenRouteViewModel")
    public abstract ViewModel binds(FlexSmartDraftScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.screens.flex.smart_draft.FlexSmartDraftScreenRouteViewModel";
    }
  }
}
