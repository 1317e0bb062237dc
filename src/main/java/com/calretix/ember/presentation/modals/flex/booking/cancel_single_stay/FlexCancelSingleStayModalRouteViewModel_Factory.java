/*
 * Builds FlexCancelSingleStayModalRouteViewModel instances for Dagger from two providers: the app
 * state and the night-segment update use case. The constructor or create stores the providers.
 * Each get resolves both and hands them to newInstance, which is the plain constructor call and
 * can be used directly with values already at hand.
 */
package com.calretix.ember.presentation.modals.flex.booking.cancel_single_stay;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexCancelSingleStayModalRouteViewModel_Factory implements Factory<FlexCancelSingleStayModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider;

  public FlexCancelSingleStayModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateNightSegmentsUseCaseProvider = updateNightSegmentsUseCaseProvider;
  }

  @Override
  public FlexCancelSingleStayModalRouteViewModel get() {
    // Both providers are read on every get, app state first. Any sharing of these objects between
    // view models comes from the providers' own scoping.
    return newInstance(appStateProvider.get(), updateNightSegmentsUseCaseProvider.get());
  }

  public static FlexCancelSingleStayModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    return new FlexCancelSingleStayModalRouteViewModel_Factory(appStateProvider, updateNightSegmentsUseCaseProvider);
  }

  public static FlexCancelSingleStayModalRouteViewModel newInstance(AppState appState,
      UpdateNightSegmentsUseCase updateNightSegmentsUseCase) {
    return new FlexCancelSingleStayModalRouteViewModel(appState, updateNightSegmentsUseCase);
  }
}
