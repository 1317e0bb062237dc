/*
 * Supplies RentalDashboardModalRouteViewModel to Dagger from an app-state provider and a provider
 * for the year-refresh use case. create keeps the providers, get resolves them on every call, and
 * newInstance turns the resolved values into the view model through its constructor.
 */
package com.calretix.ember.presentation.screens.rental.dashboard.modal;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentalDashboardModalRouteViewModel_Factory implements Factory<RentalDashboardModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<RefreshRentalDashboardYearUseCase> refreshRentalYearUseCaseProvider;

  public RentalDashboardModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<RefreshRentalDashboardYearUseCase> refreshRentalYearUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.refreshRentalYearUseCaseProvider = refreshRentalYearUseCaseProvider;
  }

  @Override
  public RentalDashboardModalRouteViewModel get() {
    // Both providers are queried on every call, so each get returns a fresh view model. Whether
    // the AppState or the use case behind it is shared depends on how those providers are bound.
    return newInstance(appStateProvider.get(), refreshRentalYearUseCaseProvider.get());
  }

  public static RentalDashboardModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<RefreshRentalDashboardYearUseCase> refreshRentalYearUseCaseProvider) {
    return new RentalDashboardModalRouteViewModel_Factory(appStateProvider, refreshRentalYearUseCaseProvider);
  }

  /**
   * Usable without providers by passing in ready objects. The parameters match the constructor
   * order, app state before the use case.
   */
  public static RentalDashboardModalRouteViewModel newInstance(AppState appState,
      RefreshRentalDashboardYearUseCase rrdyuc) {
    return new RentalDashboardModalRouteViewModel(appState, rrdyuc);
  }
}
