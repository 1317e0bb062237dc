/*
 * Builds FlexSetupWizardScreenRouteViewModel instances for Dagger from a provider of AppState and
 * a provider of UpdateFlexDraftFlowStateUseCase. The constructor keeps both providers. Each get()
 * call asks both for a value and passes them to newInstance, which runs the view model
 * constructor. The static create method wraps the same providers in a new factory.
 */
package com.calretix.ember.presentation.screens.flex.setup_wizard;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.UpdateFlexDraftFlowStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexSetupWizardScreenRouteViewModel_Factory implements Factory<FlexSetupWizardScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider;

  public FlexSetupWizardScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateFlexDraftFlowStateUseCaseProvider = updateFlexDraftFlowStateUseCaseProvider;
  }

  @Override
  public FlexSetupWizardScreenRouteViewModel get() {
    // AppState comes first and the use case second, which is the order newInstance expects.
    return newInstance(appStateProvider.get(), updateFlexDraftFlowStateUseCaseProvider.get());
  }

  public static FlexSetupWizardScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider) {
    return new FlexSetupWizardScreenRouteViewModel_Factory(appStateProvider, updateFlexDraftFlowStateUseCaseProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static FlexSetupWizardScreenRouteViewModel newInstance(AppState appState,
      UpdateFlexDraftFlowStateUseCase updateFlexDraftFlowStateUseCase) {
    return new FlexSetupWizardScreenRouteViewModel(appState, updateFlexDraftFlowStateUseCase);
  }
}
