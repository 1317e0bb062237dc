/*
 * Supplies FlexEditSingleStayModalRouteViewModel instances to Dagger. The factory stores an
 * AppState provider and an UpdateNightSegmentsUseCase provider; each get() pulls one value from
 * each and constructs the view model through newInstance. create() is the static entry point that
 * builds the factory from the providers, and newInstance() constructs a view model from
 * dependencies that are already resolved.
 */
package com.calretix.ember.presentation.modals.flex.booking.edit_single_stay;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexEditSingleStayModalRouteViewModel_Factory implements Factory<FlexEditSingleStayModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider;

  public FlexEditSingleStayModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateNightSegmentsUseCaseProvider = updateNightSegmentsUseCaseProvider;
  }

  @Override
  public FlexEditSingleStayModalRouteViewModel get() {
    // Each get() asks the providers again, so whether two view models share an AppState is decided
    // by the provider bindings rather than by this factory.
    return newInstance(appStateProvider.get(), updateNightSegmentsUseCaseProvider.get());
  }

  public static FlexEditSingleStayModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    return new FlexEditSingleStayModalRouteViewModel_Factory(appStateProvider, updateNightSegmentsUseCaseProvider);
  }

  public static FlexEditSingleStayModalRouteViewModel newInstance(AppState appState,
      UpdateNightSegmentsUseCase updateNightSegmentsUseCase) {
    return new FlexEditSingleStayModalRouteViewModel(appState, updateNightSegmentsUseCase);
  }
}
