/*
 * Creates a PenaltyNightsInfoRouteViewModel for Dagger. get() draws an AppState from the stored
 * provider and hands it to newInstance, which runs the constructor. The static create() wraps a
 * provider, and newInstance also serves callers that already hold an AppState.
 */
package com.calretix.ember.presentation.modals.penalty_nights_info;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PenaltyNightsInfoRouteViewModel_Factory implements Factory<PenaltyNightsInfoRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public PenaltyNightsInfoRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public PenaltyNightsInfoRouteViewModel get() {
    // Each call fetches from the provider anew, so how many view models share one AppState depends
    // on that provider's scope.
    return newInstance(appStateProvider.get());
  }

  public static PenaltyNightsInfoRouteViewModel_Factory create(
      Provider<AppState> appStateProvider) {
    return new PenaltyNightsInfoRouteViewModel_Factory(appStateProvider);
  }

  public static PenaltyNightsInfoRouteViewModel newInstance(AppState appState) {
    return new PenaltyNightsInfoRouteViewModel(appState);
  }
}
