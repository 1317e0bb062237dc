/*
 * Registers FlexSetupWizardScreenRouteViewModel with Hilt through two modules that share the same
 * fully qualified class name. BindsModule binds the view model into a ViewModel map under that
 * name, and KeyModule adds the name to a string set.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FlexSetupWizardScreenRouteViewModel_HiltModules {
  private FlexSetupWizardScreenRouteViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenRouteViewModel")
    public abstract ViewModel binds(FlexSetupWizardScreenRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this in step with the StringKey on binds, since a mismatch splits the two entries
      // apart.
      return "com.calretix.ember.presentation.screens.flex.setup_wizard.FlexSetupWizardScreenRouteViewModel";
    }
  }
}
