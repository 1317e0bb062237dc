/*
 * Builds the rental dashboard screen's view model for dependency injection by pulling an AppState
 * and a RefreshRentalDashboardYearUseCase from two providers each time get() runs. The static
 * create() wraps providers in a new factory. The static newInstance() builds the view model
 * directly from objects a caller already holds.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.screen;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentalDashboardScreenRouteViewModel_Factory implements Factory<RentalDashboardScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<RefreshRentalDashboardYearUseCase> refreshRentalYearUseCaseProvider;

  public RentalDashboardScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<RefreshRentalDashboardYearUseCase> refreshRentalYearUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.refreshRentalYearUseCaseProvider = refreshRentalYearUseCaseProvider;
  }

  @Override
  public RentalDashboardScreenRouteViewModel get() {
    // Both providers are queried on every call, and newInstance always calls the constructor, so
    // each get() yields a new view model; whether its dependencies are shared depends on how the
    // providers are scoped.
    return newInstance(appStateProvider.get(), refreshRentalYearUseCaseProvider.get());
  }

  public static RentalDashboardScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<RefreshRentalDashboardYearUseCase> refreshRentalYearUseCaseProvider) {
    return new RentalDashboardScreenRouteViewModel_Factory(appStateProvider, refreshRentalYearUseCaseProvider);
  }

  public static RentalDashboardScreenRouteViewModel newInstance(AppState appState,
      RefreshRentalDashboardYearUseCase refreshRentalDashboardYearUseCase) {
    return new RentalDashboardScreenRouteViewModel(appState, refreshRentalDashboardYearUseCase);
  }
}
