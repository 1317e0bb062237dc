/*
 * Supplies CreateWishModalRouteViewModel instances to Dagger. The factory holds providers for
 * AppState and CreateFlexWishUseCase, and each get() reads both and passes them to the view model
 * constructor through newInstance. create() builds the factory from the providers, and
 * newInstance() builds the view model from dependencies the caller already has.
 */
package com.calretix.ember.presentation.modals.flex.create_wish;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.CreateFlexWishUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateWishModalRouteViewModel_Factory implements Factory<CreateWishModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider;

  public CreateWishModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.createFlexWishUseCaseProvider = createFlexWishUseCaseProvider;
  }

  @Override
  public CreateWishModalRouteViewModel get() {
    // The providers are queried on every get(), so reuse of AppState across view models comes from
    // the provider bindings.
    return newInstance(appStateProvider.get(), createFlexWishUseCaseProvider.get());
  }

  public static CreateWishModalRouteViewModel_Factory create(Provider<AppState> appStateProvider,
      Provider<CreateFlexWishUseCase> createFlexWishUseCaseProvider) {
    return new CreateWishModalRouteViewModel_Factory(appStateProvider, createFlexWishUseCaseProvider);
  }

  public static CreateWishModalRouteViewModel newInstance(AppState appState,
      CreateFlexWishUseCase createFlexWishUseCase) {
    return new CreateWishModalRouteViewModel(appState, createFlexWishUseCase);
  }
}
