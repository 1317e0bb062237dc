/*
 * Supplies FlexCreateBookingModalRouteViewModel instances to Dagger. The factory keeps an AppState
 * provider and an UpdateNightSegmentsUseCase provider, and each get() asks both providers for a
 * value and hands them to the view model constructor through newInstance. create() builds the
 * factory from those providers, while newInstance() builds a view model from dependencies the
 * caller already holds.
 */
package com.calretix.ember.presentation.modals.flex.booking.create_booking;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexCreateBookingModalRouteViewModel_Factory implements Factory<FlexCreateBookingModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider;

  public FlexCreateBookingModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateNightSegmentsUseCaseProvider = updateNightSegmentsUseCaseProvider;
  }

  @Override
  public FlexCreateBookingModalRouteViewModel get() {
    // Both providers are asked on every call, so whether the same AppState is reused depends on
    // the binding behind the provider, not on this factory.
    return newInstance(appStateProvider.get(), updateNightSegmentsUseCaseProvider.get());
  }

  public static FlexCreateBookingModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    return new FlexCreateBookingModalRouteViewModel_Factory(appStateProvider, updateNightSegmentsUseCaseProvider);
  }

  public static FlexCreateBookingModalRouteViewModel newInstance(AppState appState,
      UpdateNightSegmentsUseCase updateNightSegmentsUseCase) {
    return new FlexCreateBookingModalRouteViewModel(appState, updateNightSegmentsUseCase);
  }
}
