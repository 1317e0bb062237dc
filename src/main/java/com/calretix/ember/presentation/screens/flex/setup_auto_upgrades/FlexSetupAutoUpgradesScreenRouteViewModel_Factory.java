/*
 * Supplies FlexSetupAutoUpgradesScreenRouteViewModel instances to Dagger from three stored
 * providers: AppState, UpdateFlexBlockAutoUpgradeUseCase and UpdateFlexDraftFlowStateUseCase. Each
 * get call draws one value from every provider and passes them to newInstance in that fixed order.
 * A new view model is built per call, while whether the dependencies are shared follows each
 * provider's scope.
 */
package com.calretix.ember.presentation.screens.flex.setup_auto_upgrades;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.UpdateFlexBlockAutoUpgradeUseCase;
import com.calretix.ember.domain.use_cases.flex.UpdateFlexDraftFlowStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexSetupAutoUpgradesScreenRouteViewModel_Factory implements Factory<FlexSetupAutoUpgradesScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateFlexBlockAutoUpgradeUseCase> updateFlexBlockAutoUpgradeUseCaseProvider;

  private final Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider;

  /**
   * Providers are stored, not resolved, so none of the three dependencies is created until get
   * runs.
   */
  public FlexSetupAutoUpgradesScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateFlexBlockAutoUpgradeUseCase> updateFlexBlockAutoUpgradeUseCaseProvider,
      Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateFlexBlockAutoUpgradeUseCaseProvider = updateFlexBlockAutoUpgradeUseCaseProvider;
    this.updateFlexDraftFlowStateUseCaseProvider = updateFlexDraftFlowStateUseCaseProvider;
  }

  @Override
  public FlexSetupAutoUpgradesScreenRouteViewModel get() {
    // Argument order must match newInstance and the view model constructor. Adding a dependency
    // means changing the fields, the constructor, create, get and newInstance together, or the
    // signatures stop lining up.
    return newInstance(appStateProvider.get(), updateFlexBlockAutoUpgradeUseCaseProvider.get(), updateFlexDraftFlowStateUseCaseProvider.get());
  }

  public static FlexSetupAutoUpgradesScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateFlexBlockAutoUpgradeUseCase> updateFlexBlockAutoUpgradeUseCaseProvider,
      Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider) {
    return new FlexSetupAutoUpgradesScreenRouteViewModel_Factory(appStateProvider, updateFlexBlockAutoUpgradeUseCaseProvider, updateFlexDraftFlowStateUseCaseProvider);
  }

  public static FlexSetupAutoUpgradesScreenRouteViewModel newInstance(AppState appState,
      UpdateFlexBlockAutoUpgradeUseCase updateFlexBlockAutoUpgradeUseCase,
      UpdateFlexDraftFlowStateUseCase updateFlexDraftFlowStateUseCase) {
    return new FlexSetupAutoUpgradesScreenRouteViewModel(appState, updateFlexBlockAutoUpgradeUseCase, updateFlexDraftFlowStateUseCase);
  }
}
