/*
 * Creates a StayModalRouteViewModel for Dagger. get() reads an AppState from the held provider and
 * passes it to newInstance, which calls the constructor. create() wraps a provider, and
 * newInstance works without one.
 */
package com.calretix.ember.presentation.modals.stay;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StayModalRouteViewModel_Factory implements Factory<StayModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public StayModalRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public StayModalRouteViewModel get() {
    // The provider is queried on every call, so the AppState each instance receives follows that
    // provider's scope.
    return newInstance(appStateProvider.get());
  }

  public static StayModalRouteViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new StayModalRouteViewModel_Factory(appStateProvider);
  }

  public static StayModalRouteViewModel newInstance(AppState appState) {
    return new StayModalRouteViewModel(appState);
  }
}
