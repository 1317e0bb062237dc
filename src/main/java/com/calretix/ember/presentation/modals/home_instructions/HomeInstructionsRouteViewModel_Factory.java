/*
 * Builds a HomeInstructionsRouteViewModel for the Dagger graph. get() takes an AppState from the
 * held provider and passes it to newInstance, which calls the view model's constructor. create()
 * wraps a provider, and newInstance can be called directly with an AppState.
 */
package com.calretix.ember.presentation.modals.home_instructions;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeInstructionsRouteViewModel_Factory implements Factory<HomeInstructionsRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public HomeInstructionsRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public HomeInstructionsRouteViewModel get() {
    // The provider is asked again on every call, so each view model gets whatever AppState that
    // provider's scoping yields at that moment.
    return newInstance(appStateProvider.get());
  }

  public static HomeInstructionsRouteViewModel_Factory create(
      Provider<AppState> appStateProvider) {
    return new HomeInstructionsRouteViewModel_Factory(appStateProvider);
  }

  public static HomeInstructionsRouteViewModel newInstance(AppState appState) {
    return new HomeInstructionsRouteViewModel(appState);
  }
}
