/*
 * Supplies HomeDetailsModalRouteViewModel to Dagger. Create wraps an AppState provider, get asks
 * that provider for an AppState on each call, and newInstance passes the result to the view
 * model's constructor.
 */
package com.calretix.ember.presentation.modals.home_details;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDetailsModalRouteViewModel_Factory implements Factory<HomeDetailsModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public HomeDetailsModalRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public HomeDetailsModalRouteViewModel get() {
    // Each call builds a new view model, so callers that need one shared view model must cache it
    // themselves.
    return newInstance(appStateProvider.get());
  }

  public static HomeDetailsModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider) {
    return new HomeDetailsModalRouteViewModel_Factory(appStateProvider);
  }

  /**
   * Builds the view model from an AppState that is already in hand.
   */
  public static HomeDetailsModalRouteViewModel newInstance(AppState appState) {
    return new HomeDetailsModalRouteViewModel(appState);
  }
}
