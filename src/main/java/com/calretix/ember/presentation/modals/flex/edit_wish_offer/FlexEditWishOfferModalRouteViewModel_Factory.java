/*
 * Supplies FlexEditWishOfferModalRouteViewModel to Dagger from two providers, one for AppState and
 * one for CreateFlexWishUseCase. Create stores both, and get asks each of them for a value on
 * every call. It then hands both values to newInstance, which passes them to the view model's
 * constructor in the same order.
 */
package com.calretix.ember.presentation.modals.flex.edit_wish_offer;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.CreateFlexWishUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexEditWishOfferModalRouteViewModel_Factory implements Factory<FlexEditWishOfferModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  /**
   * Kept as a provider rather than an instance, so each get can obtain a use case as the binding
   * decides.
   */
  private final Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider;

  public FlexEditWishOfferModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.createFlexWishUseCaseProvider = createFlexWishUseCaseProvider;
  }

  @Override
  public FlexEditWishOfferModalRouteViewModel get() {
    // AppState is requested before the use case, and both results go straight into newInstance in
    // constructor order.
    return newInstance(appStateProvider.get(), createFlexWishUseCaseProvider.get());
  }

  public static FlexEditWishOfferModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider) {
    return new FlexEditWishOfferModalRouteViewModel_Factory(appStateProvider, createFlexWishUseCaseProvider);
  }

  /**
   * Builds the view model from ready values, without providers; the argument order must follow the
   * constructor's.
   */
  public static FlexEditWishOfferModalRouteViewModel newInstance(AppState appState,
      CreateFlexWishUseCase createFlexWishUseCase) {
    return new FlexEditWishOfferModalRouteViewModel(appState, createFlexWishUseCase);
  }
}
