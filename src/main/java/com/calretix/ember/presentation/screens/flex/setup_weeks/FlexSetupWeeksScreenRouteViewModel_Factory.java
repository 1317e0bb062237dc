/*
 * Builds FlexSetupWeeksScreenRouteViewModel instances for Dagger from two providers, one for
 * AppState and one for UpdateNightSegmentsUseCase. The constructor only stores the providers. Each
 * get() call asks both providers for a value and passes them to newInstance, which calls the view
 * model constructor.
 */
package com.calretix.ember.presentation.screens.flex.setup_weeks;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexSetupWeeksScreenRouteViewModel_Factory implements Factory<FlexSetupWeeksScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider;

  public FlexSetupWeeksScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateNightSegmentsUseCaseProvider = updateNightSegmentsUseCaseProvider;
  }

  @Override
  public FlexSetupWeeksScreenRouteViewModel get() {
    // AppState is fetched first and the use case second, which is the parameter order newInstance
    // expects.
    return newInstance(appStateProvider.get(), updateNightSegmentsUseCaseProvider.get());
  }

  public static FlexSetupWeeksScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider) {
    return new FlexSetupWeeksScreenRouteViewModel_Factory(appStateProvider, updateNightSegmentsUseCaseProvider);
  }

  /**
   * Static, so callers that already hold both dependencies can build the view model without going
   * through providers.
   */
  public static FlexSetupWeeksScreenRouteViewModel newInstance(AppState appState,
      UpdateNightSegmentsUseCase updateNightSegmentsUseCase) {
    return new FlexSetupWeeksScreenRouteViewModel(appState, updateNightSegmentsUseCase);
  }
}
