/*
 * Supplies PastYearWeekSettingsScreenRouteViewModel instances to Dagger. Get reads one AppState
 * from the provider stored at construction and hands it to newInstance, so every call builds a new
 * view model.
 */
package com.calretix.ember.presentation.screens.flex.past_year_week_settings;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PastYearWeekSettingsScreenRouteViewModel_Factory implements Factory<PastYearWeekSettingsScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public PastYearWeekSettingsScreenRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public PastYearWeekSettingsScreenRouteViewModel get() {
    // The provider is asked on each call rather than once in the constructor, so whether view
    // models share an AppState depends on that provider's scope.
    return newInstance(appStateProvider.get());
  }

  public static PastYearWeekSettingsScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider) {
    return new PastYearWeekSettingsScreenRouteViewModel_Factory(appStateProvider);
  }

  public static PastYearWeekSettingsScreenRouteViewModel newInstance(AppState appState) {
    return new PastYearWeekSettingsScreenRouteViewModel(appState);
  }
}
