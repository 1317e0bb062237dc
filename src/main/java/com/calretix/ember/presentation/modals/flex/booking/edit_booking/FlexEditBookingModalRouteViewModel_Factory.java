/*
 * Supplies FlexEditBookingModalRouteViewModel instances to Dagger. The factory holds providers for
 * AppState and UpdateNightSegmentsUseCase, and each get() takes one value from each provider and
 * passes both to the view model constructor via newInstance. create() wraps the providers into a
 * factory, and newInstance() lets a caller that already has both dependencies construct the view
 * model directly.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_booking;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexEditBookingModalRouteViewModel_Factory implements Factory<FlexEditBookingModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider;

  public FlexEditBookingModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateNightSegmentsUseCaseProvider = updateNightSegmentsUseCaseProvider;
  }

  @Override
  public FlexEditBookingModalRouteViewModel get() {
    // The providers are read on each get(), so any sharing of AppState between view models comes
    // from how those providers are bound.
    return newInstance(appStateProvider.get(), updateNightSegmentsUseCaseProvider.get());
  }

  public static FlexEditBookingModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    return new FlexEditBookingModalRouteViewModel_Factory(appStateProvider, updateNightSegmentsUseCaseProvider);
  }

  public static FlexEditBookingModalRouteViewModel newInstance(AppState appState,
      UpdateNightSegmentsUseCase updateNightSegmentsUseCase) {
    return new FlexEditBookingModalRouteViewModel(appState, updateNightSegmentsUseCase);
  }
}
