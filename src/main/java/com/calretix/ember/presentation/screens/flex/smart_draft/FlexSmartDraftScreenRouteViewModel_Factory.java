/*
 * Builds FlexSmartDraftScreenRouteViewModel objects for Dagger. The constructor stores six
 * providers. On each get() call, one value is pulled from each provider and the values are passed
 * to newInstance, which calls the view model's constructor. The static create method is the wiring
 * entry that builds the factory from those providers. Callers that already hold the dependencies
 * can use newInstance and skip the providers. Nothing is cached, so every get() returns a new view
 * model object, while reuse of its dependencies depends on each provider.
 */
package com.calretix.ember.presentation.screens.flex.smart_draft;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.AutoSelectRemainingDraftBlocksUseCase;
import com.calretix.ember.domain.use_cases.flex.ChangeDraftBlockUseCase;
import com.calretix.ember.domain.use_cases.flex.GetDraftBlockRollbackPreviewUseCase;
import com.calretix.ember.domain.use_cases.flex.ReserveDraftBlockUseCase;
import com.calretix.ember.domain.use_cases.flex.RestartDraftUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexSmartDraftScreenRouteViewModel_Factory implements Factory<FlexSmartDraftScreenRouteViewModel> {
  /**
   * Providers are stored instead of resolved values, so each dependency is looked up when get()
   * runs rather than when the factory is built.
   */
  private final Provider<AppState> appStateProvider;

  private final Provider<ReserveDraftBlockUseCase> reserveDraftBlockUseCaseProvider;

  private final Provider<GetDraftBlockRollbackPreviewUseCase> getDraftBlockRollbackPreviewUseCaseProvider;

  private final Provider<ChangeDraftBlockUseCase> changeDraftBlockUseCaseProvider;

  private final Provider<AutoSelectRemainingDraftBlocksUseCase> autoSelectRemainingDraftBlocksUseCaseProvider;

  private final Provider<RestartDraftUseCase> restartDraftUseCaseProvider;

  /**
   * The constructor only stores the providers; it does not call any of them, so a provider that
   * fails is not noticed until get() runs.
   */
  public FlexSmartDraftScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<ReserveDraftBlockUseCase> reserveDraftBlockUseCaseProvider,
      Provider<GetDraftBlockRollbackPreviewUseCase> getDraftBlockRollbackPreviewUseCaseProvider,
      Provider<ChangeDraftBlockUseCase> changeDraftBlockUseCaseProvider,
      Provider<AutoSelectRemainingDraftBlocksUseCase> autoSelectRemainingDraftBlocksUseCaseProvider,
      Provider<RestartDraftUseCase> restartDraftUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.reserveDraftBlockUseCaseProvider = reserveDraftBlockUseCaseProvider;
    this.getDraftBlockRollbackPreviewUseCaseProvider = getDraftBlockRollbackPreviewUseCaseProvider;
    this.changeDraftBlockUseCaseProvider = changeDraftBlockUseCaseProvider;
    this.autoSelectRemainingDraftBlocksUseCaseProvider = autoSelectRemainingDraftBlocksUseCaseProvider;
    this.restartDraftUseCaseProvider = restartDraftUseCaseProvider;
  }

  @Override
  public FlexSmartDraftScreenRouteViewModel get() {
    // The argument order must match the view model constructor's parameter order. The providers
    // are queried left to right, starting with appState. If any provider throws, the build stops
    // before the view model exists.
    return newInstance(appStateProvider.get(), reserveDraftBlockUseCaseProvider.get(), getDraftBlockRollbackPreviewUseCaseProvider.get(), changeDraftBlockUseCaseProvider.get(), autoSelectRemainingDraftBlocksUseCaseProvider.get(), restartDraftUseCaseProvider.get());
  }

  /**
   * Returns a new factory on every call and behaves the same as the public constructor with the
   * same arguments.
   */
  public static FlexSmartDraftScreenRouteViewModel_Factory create(Provider<AppState> appStateProvider,
      Provider<ReserveDraftBlockUseCase> reserveDraftBlockUseCaseProvider,
      Provider<GetDraftBlockRollbackPreviewUseCase> getDraftBlockRollbackPreviewUseCaseProvider,
      Provider<ChangeDraftBlockUseCase> changeDraftBlockUseCaseProvider,
      Provider<AutoSelectRemainingDraftBlocksUseCase> autoSelectRemainingDraftBlocksUseCaseProvider,
      Provider<RestartDraftUseCase> restartDraftUseCaseProvider) {
    return new FlexSmartDraftScreenRouteViewModel_Factory(appStateProvider, reserveDraftBlockUseCaseProvider, getDraftBlockRollbackPreviewUseCaseProvider, changeDraftBlockUseCaseProvider, autoSelectRemainingDraftBlocksUseCaseProvider, restartDraftUseCaseProvider);
  }

  /**
   * Constructs the view model directly from values already in hand and does no checks of its own,
   * so whatever is passed, null included, reaches the constructor unchanged.
   */
  public static FlexSmartDraftScreenRouteViewModel newInstance(AppState appState,
      ReserveDraftBlockUseCase reserveDraftBlockUseCase,
      GetDraftBlockRollbackPreviewUseCase getDraftBlockRollbackPreviewUseCase,
      ChangeDraftBlockUseCase changeDraftBlockUseCase,
      AutoSelectRemainingDraftBlocksUseCase autoSelectRemainingDraftBlocksUseCase,
      RestartDraftUseCase restartDraftUseCase) {
    return new FlexSmartDraftScreenRouteViewModel(appState, reserveDraftBlockUseCase, getDraftBlockRollbackPreviewUseCase, changeDraftBlockUseCase, autoSelectRemainingDraftBlocksUseCase, restartDraftUseCase);
  }
}
