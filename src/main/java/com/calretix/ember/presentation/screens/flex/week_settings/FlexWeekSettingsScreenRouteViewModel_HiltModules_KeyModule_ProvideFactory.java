/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * that string after Preconditions.checkNotNullFromProvides, which throws if it is null.
 */
package com.calretix.ember.presentation.screens.flex.week_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FlexWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlexWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FlexWeekSettingsScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding the instance in a nested class delays its creation until create is first called, and
   * every call then returns that one object.
   */
  private static final class InstanceHolder {
    private static final FlexWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
