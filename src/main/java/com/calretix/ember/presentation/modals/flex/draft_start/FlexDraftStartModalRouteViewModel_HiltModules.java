/*
 * Connects FlexDraftStartModalRouteViewModel to Hilt's ViewModel lookup. KeyModule adds the
 * class's full name to a string set, and BindsModule maps that same name to the view model as a
 * ViewModel.
 */
package com.calretix.ember.presentation.modals.flex.draft_start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexDraftStartModalRouteViewModel_HiltModules {
  private FlexDraftStartModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey below character for character, since the two entries are
      // paired only by this name.
      return "com.calretix.ember.presentation.modals.flex.draft_start.FlexDraftStartModalRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger supplies the view model from its injectable constructor and stores
     * it under the key.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.flex.draft_start.FlexDraftStartModalRouteViewModel")
    public abstract ViewModel binds(FlexDraftStartModalRouteViewModel viewModel);
  }
}
