/*
 * Builds StaysScreenRouteViewModel instances for Dagger from a single AppState provider. get()
 * reads the provider on every call and passes the result to newInstance. create() only wraps the
 * provider, and newInstance lets a caller holding an AppState build the view model directly.
 */
package com.calretix.ember.presentation.screens.user_landing.stay_history_tab;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaysScreenRouteViewModel_Factory implements Factory<StaysScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public StaysScreenRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public StaysScreenRouteViewModel get() {
    return newInstance(appStateProvider.get());
  }

  public static StaysScreenRouteViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new StaysScreenRouteViewModel_Factory(appStateProvider);
  }

  public static StaysScreenRouteViewModel newInstance(AppState appState) {
    return new StaysScreenRouteViewModel(appState);
  }
}
