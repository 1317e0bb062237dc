/*
 * Supplies FlexDraftSetupCompleteScreenRouteViewModel instances to Dagger from two stored
 * providers, one for AppState and one for FinalizeDraftUseCase. Every get call reads both
 * providers, in that order, and hands the values to newInstance, so each call yields a new view
 * model.
 */
package com.calretix.ember.presentation.screens.flex.setup_complete;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.FinalizeDraftUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexDraftSetupCompleteScreenRouteViewModel_Factory implements Factory<FlexDraftSetupCompleteScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<FinalizeDraftUseCase> finalizeDraftUseCaseProvider;

  public FlexDraftSetupCompleteScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<FinalizeDraftUseCase> finalizeDraftUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.finalizeDraftUseCaseProvider = finalizeDraftUseCaseProvider;
  }

  @Override
  public FlexDraftSetupCompleteScreenRouteViewModel get() {
    // Reading the providers here rather than in the constructor defers creating the dependencies
    // until a view model is requested.
    return newInstance(appStateProvider.get(), finalizeDraftUseCaseProvider.get());
  }

  public static FlexDraftSetupCompleteScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<FinalizeDraftUseCase> finalizeDraftUseCaseProvider) {
    return new FlexDraftSetupCompleteScreenRouteViewModel_Factory(appStateProvider, finalizeDraftUseCaseProvider);
  }

  public static FlexDraftSetupCompleteScreenRouteViewModel newInstance(AppState appState,
      FinalizeDraftUseCase finalizeDraftUseCase) {
    // Parameter order follows the view model constructor: AppState first, then the use case.
    return new FlexDraftSetupCompleteScreenRouteViewModel(appState, finalizeDraftUseCase);
  }
}
