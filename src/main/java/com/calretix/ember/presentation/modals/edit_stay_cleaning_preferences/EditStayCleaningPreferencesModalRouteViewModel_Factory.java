/*
 * Builds EditStayCleaningPreferencesModalRouteViewModel instances for Dagger from two providers:
 * the app state and the stay update use case. The constructor or create stores the providers, and
 * each get resolves both of them and passes them to newInstance. newInstance is only the
 * constructor call, so it can also take values resolved elsewhere.
 */
package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.stay.UpdateStayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditStayCleaningPreferencesModalRouteViewModel_Factory implements Factory<EditStayCleaningPreferencesModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateStayUseCase> updateStayUseCaseProvider;

  public EditStayCleaningPreferencesModalRouteViewModel_Factory(
      Provider<AppState> appStateProvider, Provider<UpdateStayUseCase> updateStayUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.updateStayUseCaseProvider = updateStayUseCaseProvider;
  }

  @Override
  public EditStayCleaningPreferencesModalRouteViewModel get() {
    // The app state is read before the use case, which matches the view model's parameter order.
    // Both are fetched again on every get.
    return newInstance(appStateProvider.get(), updateStayUseCaseProvider.get());
  }

  public static EditStayCleaningPreferencesModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateStayUseCase> updateStayUseCaseProvider) {
    return new EditStayCleaningPreferencesModalRouteViewModel_Factory(appStateProvider, updateStayUseCaseProvider);
  }

  public static EditStayCleaningPreferencesModalRouteViewModel newInstance(AppState appState,
      UpdateStayUseCase updateStayUseCase) {
    return new EditStayCleaningPreferencesModalRouteViewModel(appState, updateStayUseCase);
  }
}
