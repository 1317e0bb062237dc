/*
 * Adapts KeyModule.provide to Dagger's Factory interface so the string key for
 * PastYearWeekSettingsScreenRouteViewModel can feed the set multibinding. Get and provide both
 * return that constant.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PastYearWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PastYearWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so a null key fails
    // here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(PastYearWeekSettingsScreenRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PastYearWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PastYearWeekSettingsScreenRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
