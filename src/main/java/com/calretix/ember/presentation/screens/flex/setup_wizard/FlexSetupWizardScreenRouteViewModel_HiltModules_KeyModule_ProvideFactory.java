/*
 * Gives Dagger the wizard view model's key string through a single factory instance that is
 * created lazily.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexSetupWizardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexSetupWizardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Each call returns the same factory. InstanceHolder defers building it until first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps KeyModule.provide() in a null check that throws rather than returning null.
    return Preconditions.checkNotNullFromProvides(FlexSetupWizardScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FlexSetupWizardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexSetupWizardScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
