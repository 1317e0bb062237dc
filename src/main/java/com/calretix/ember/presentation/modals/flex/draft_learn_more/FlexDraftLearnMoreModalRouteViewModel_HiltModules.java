/*
 * Registers FlexDraftLearnMoreModalRouteViewModel with Hilt's ViewModel lookup through two Dagger
 * modules. KeyModule adds the class's full name to a set of strings. BindsModule puts the view
 * model into a map of ViewModel under that same name.
 */
package com.calretix.ember.presentation.modals.flex.draft_learn_more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexDraftLearnMoreModalRouteViewModel_HiltModules {
  private FlexDraftLearnMoreModalRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This text must stay identical to the StringKey in BindsModule, or the set entry would have
      // no matching map entry.
      return "com.calretix.ember.presentation.modals.flex.draft_learn_more.FlexDraftLearnMoreModalRouteViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the concrete view model to the ViewModel type, so Dagger builds it from its own
     * injectable constructor.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.flex.draft_learn_more.FlexDraftLearnMoreModalRouteViewModel")
    public abstract ViewModel binds(FlexDraftLearnMoreModalRouteViewModel viewModel);
  }
}
