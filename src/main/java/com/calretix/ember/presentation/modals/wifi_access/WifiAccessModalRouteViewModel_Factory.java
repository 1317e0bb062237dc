/*
 * Creates a WifiAccessModalRouteViewModel for Dagger. get() takes an AppState from the stored
 * provider and passes it to newInstance, which runs the constructor. The static create() wraps a
 * provider, and newInstance suits callers that already have an AppState.
 */
package com.calretix.ember.presentation.modals.wifi_access;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiAccessModalRouteViewModel_Factory implements Factory<WifiAccessModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public WifiAccessModalRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public WifiAccessModalRouteViewModel get() {
    // Each call asks the provider again, so whether instances share one AppState depends on that
    // provider's scope.
    return newInstance(appStateProvider.get());
  }

  public static WifiAccessModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider) {
    return new WifiAccessModalRouteViewModel_Factory(appStateProvider);
  }

  public static WifiAccessModalRouteViewModel newInstance(AppState appState) {
    return new WifiAccessModalRouteViewModel(appState);
  }
}
