/*
 * Creates ContactInformationScreenRouteViewModel for Dagger from a Provider of AppState and a
 * Provider of UpdateProfileUseCase. Both are stored at construction and resolved only inside
 * get(), which passes them to newInstance to call the view model constructor.
 */
package com.calretix.ember.presentation.screens.contact_information;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.user.UpdateProfileUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactInformationScreenRouteViewModel_Factory implements Factory<ContactInformationScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  public ContactInformationScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
  }

  @Override
  public ContactInformationScreenRouteViewModel get() {
    // Each call resolves both providers in order, AppState first, and returns a new view model.
    return newInstance(appStateProvider.get(), updateProfileUseCaseProvider.get());
  }

  public static ContactInformationScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider) {
    return new ContactInformationScreenRouteViewModel_Factory(appStateProvider, updateProfileUseCaseProvider);
  }

  /**
   * Takes already resolved dependencies in the view model constructor's order, and must be updated
   * if that constructor changes.
   */
  public static ContactInformationScreenRouteViewModel newInstance(AppState appState,
      UpdateProfileUseCase updateProfileUseCase) {
    return new ContactInformationScreenRouteViewModel(appState, updateProfileUseCase);
  }
}
