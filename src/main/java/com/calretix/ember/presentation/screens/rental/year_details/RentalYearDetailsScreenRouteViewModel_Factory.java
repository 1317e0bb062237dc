/*
 * Builds the rental year details screen's view model, which takes an AppState and four refresh use
 * cases: past rented, past vacant, upcoming rented and upcoming vacant details. The factory holds
 * one provider per dependency, resolves all five on each get() and passes them to newInstance() in
 * a fixed order. create() wraps providers in a new factory, while newInstance() lets a caller
 * build the view model from objects it already holds.
 */
package com.calretix.ember.presentation.screens.rental.year_details;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearPastRentedDetailsUseCase;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearPastVacantDetailsUseCase;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUpcomingRentedDetailsUseCase;
import com.calretix.ember.domain.use_cases.rental.dashboard.RefreshRentalDashboardYearUpcomingVacantDetailsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentalYearDetailsScreenRouteViewModel_Factory implements Factory<RentalYearDetailsScreenRouteViewModel> {
  /**
   * Queried once per get(), so each new view model receives whatever AppState this provider
   * returns at that moment.
   */
  private final Provider<AppState> appStateProvider;

  private final Provider<RefreshRentalDashboardYearPastRentedDetailsUseCase> refreshPastRentedUseCaseProvider;

  private final Provider<RefreshRentalDashboardYearPastVacantDetailsUseCase> refreshPastVacantUseCaseProvider;

  private final Provider<RefreshRentalDashboardYearUpcomingRentedDetailsUseCase> refreshUpcomingRentedUseCaseProvider;

  private final Provider<RefreshRentalDashboardYearUpcomingVacantDetailsUseCase> refreshUpcomingVacantUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until get()
   * runs.
   */
  public RentalYearDetailsScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<RefreshRentalDashboardYearPastRentedDetailsUseCase> refreshPastRentedUseCaseProvider,
      Provider<RefreshRentalDashboardYearPastVacantDetailsUseCase> refreshPastVacantUseCaseProvider,
      Provider<RefreshRentalDashboardYearUpcomingRentedDetailsUseCase> refreshUpcomingRentedUseCaseProvider,
      Provider<RefreshRentalDashboardYearUpcomingVacantDetailsUseCase> refreshUpcomingVacantUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.refreshPastRentedUseCaseProvider = refreshPastRentedUseCaseProvider;
    this.refreshPastVacantUseCaseProvider = refreshPastVacantUseCaseProvider;
    this.refreshUpcomingRentedUseCaseProvider = refreshUpcomingRentedUseCaseProvider;
    this.refreshUpcomingVacantUseCaseProvider = refreshUpcomingVacantUseCaseProvider;
  }

  @Override
  public RentalYearDetailsScreenRouteViewModel get() {
    // Arguments follow the constructor's parameter order: appState, then past rented, past vacant,
    // upcoming rented and upcoming vacant. The four use case types all differ, so swapping two of
    // them would fail to compile rather than silently send data to the wrong slot.
    return newInstance(appStateProvider.get(), refreshPastRentedUseCaseProvider.get(), refreshPastVacantUseCaseProvider.get(), refreshUpcomingRentedUseCaseProvider.get(), refreshUpcomingVacantUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call; unlike the key string factories, nothing is cached here.
   */
  public static RentalYearDetailsScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<RefreshRentalDashboardYearPastRentedDetailsUseCase> refreshPastRentedUseCaseProvider,
      Provider<RefreshRentalDashboardYearPastVacantDetailsUseCase> refreshPastVacantUseCaseProvider,
      Provider<RefreshRentalDashboardYearUpcomingRentedDetailsUseCase> refreshUpcomingRentedUseCaseProvider,
      Provider<RefreshRentalDashboardYearUpcomingVacantDetailsUseCase> refreshUpcomingVacantUseCaseProvider) {
    return new RentalYearDetailsScreenRouteViewModel_Factory(appStateProvider, refreshPastRentedUseCaseProvider, refreshPastVacantUseCaseProvider, refreshUpcomingRentedUseCaseProvider, refreshUpcomingVacantUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely: the caller supplies each built dependency and the view model
   * is constructed directly with them.
   */
  public static RentalYearDetailsScreenRouteViewModel newInstance(AppState appState,
      RefreshRentalDashboardYearPastRentedDetailsUseCase refreshPastRentedUseCase,
      RefreshRentalDashboardYearPastVacantDetailsUseCase refreshPastVacantUseCase,
      RefreshRentalDashboardYearUpcomingRentedDetailsUseCase refreshUpcomingRentedUseCase,
      RefreshRentalDashboardYearUpcomingVacantDetailsUseCase refreshUpcomingVacantUseCase) {
    return new RentalYearDetailsScreenRouteViewModel(appState, refreshPastRentedUseCase, refreshPastVacantUseCase, refreshUpcomingRentedUseCase, refreshUpcomingVacantUseCase);
  }
}
