/*
 * Builds FlexSetupWishlistScreenRouteViewModel instances for Dagger from four providers: AppState,
 * plus the use cases for deleting a flex wish, creating a flex wish and updating the flex draft
 * flow state. The constructor only stores the providers. Each get() call asks every provider for a
 * value and hands the four results to newInstance, which calls the view model constructor. The
 * static create method wraps the same four providers in a new factory.
 */
package com.calretix.ember.presentation.screens.flex.setup_wishlist;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.CreateFlexWishUseCase;
import com.calretix.ember.domain.use_cases.flex.DeleteFlexWishUseCase;
import com.calretix.ember.domain.use_cases.flex.UpdateFlexDraftFlowStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexSetupWishlistScreenRouteViewModel_Factory implements Factory<FlexSetupWishlistScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<DeleteFlexWishUseCase> deleteFlexWishUseCaseProvider;

  private final Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider;

  private final Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider;

  public FlexSetupWishlistScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<DeleteFlexWishUseCase> deleteFlexWishUseCaseProvider,
      Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider,
      Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.deleteFlexWishUseCaseProvider = deleteFlexWishUseCaseProvider;
    this.createFlexWishUseCaseProvider = createFlexWishUseCaseProvider;
    this.updateFlexDraftFlowStateUseCaseProvider = updateFlexDraftFlowStateUseCaseProvider;
  }

  @Override
  public FlexSetupWishlistScreenRouteViewModel get() {
    // Values are fetched in the order AppState, delete, create, update, which matches
    // newInstance's parameters. The delete and create use cases are distinct types, so swapping
    // them would fail to compile rather than pass the wrong object.
    return newInstance(appStateProvider.get(), deleteFlexWishUseCaseProvider.get(), createFlexWishUseCaseProvider.get(), updateFlexDraftFlowStateUseCaseProvider.get());
  }

  public static FlexSetupWishlistScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<DeleteFlexWishUseCase> deleteFlexWishUseCaseProvider,
      Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider,
      Provider<UpdateFlexDraftFlowStateUseCase> updateFlexDraftFlowStateUseCaseProvider) {
    return new FlexSetupWishlistScreenRouteViewModel_Factory(appStateProvider, deleteFlexWishUseCaseProvider, createFlexWishUseCaseProvider, updateFlexDraftFlowStateUseCaseProvider);
  }

  /**
   * Static, so the view model can be built directly from dependencies that are already resolved,
   * with no providers involved.
   */
  public static FlexSetupWishlistScreenRouteViewModel newInstance(AppState appState,
      DeleteFlexWishUseCase deleteFlexWishUseCase, CreateFlexWishUseCase createFlexWishUseCase,
      UpdateFlexDraftFlowStateUseCase updateFlexDraftFlowStateUseCase) {
    return new FlexSetupWishlistScreenRouteViewModel(appState, deleteFlexWishUseCase, createFlexWishUseCase, updateFlexDraftFlowStateUseCase);
  }
}
