/*
 * Builds HomeGuidesScreenRouteViewModel objects for Dagger, taking the AppState each one needs
 * from a Provider that the factory holds.
 */
package com.calretix.ember.presentation.screens.home_guides;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGuidesScreenRouteViewModel_Factory implements Factory<HomeGuidesScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public HomeGuidesScreenRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public HomeGuidesScreenRouteViewModel get() {
    // The provider is asked again on every call, and a new view model is constructed each time, so
    // whether view models share one AppState depends on how that provider is scoped.
    return newInstance(appStateProvider.get());
  }

  public static HomeGuidesScreenRouteViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new HomeGuidesScreenRouteViewModel_Factory(appStateProvider);
  }

  public static HomeGuidesScreenRouteViewModel newInstance(AppState appState) {
    return new HomeGuidesScreenRouteViewModel(appState);
  }
}
