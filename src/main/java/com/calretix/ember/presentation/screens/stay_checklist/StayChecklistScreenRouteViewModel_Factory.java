/*
 * Builds StayChecklistScreenRouteViewModel instances for Dagger. The factory holds three
 * providers; on each get() it pulls one AppState, one UpdateStayChecklistUseCase and one
 * EMNotificationPresenter from them and passes them to newInstance, which calls the view model
 * constructor. create() only wraps the providers in a new factory, and newInstance lets a caller
 * that already holds the three dependencies build the view model directly.
 */
package com.calretix.ember.presentation.screens.stay_checklist;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.stay_checklist.UpdateStayChecklistUseCase;
import com.calretix.ember.presentation.components.EMNotificationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StayChecklistScreenRouteViewModel_Factory implements Factory<StayChecklistScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateStayChecklistUseCase> updateStayChecklistUseCaseProvider;

  private final Provider<EMNotificationPresenter> notificationPresenterProvider;

  public StayChecklistScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateStayChecklistUseCase> updateStayChecklistUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider) {
    this.appStateProvider = appStateProvider;
    this.updateStayChecklistUseCaseProvider = updateStayChecklistUseCaseProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  @Override
  public StayChecklistScreenRouteViewModel get() {
    // Every call asks each provider again, so whether view models share these objects depends on
    // the providers' scopes, not on this factory. Arguments are read in constructor order.
    return newInstance(appStateProvider.get(), updateStayChecklistUseCaseProvider.get(), notificationPresenterProvider.get());
  }

  public static StayChecklistScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<UpdateStayChecklistUseCase> updateStayChecklistUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider) {
    return new StayChecklistScreenRouteViewModel_Factory(appStateProvider, updateStayChecklistUseCaseProvider, notificationPresenterProvider);
  }

  public static StayChecklistScreenRouteViewModel newInstance(AppState appState,
      UpdateStayChecklistUseCase updateStayChecklistUseCase,
      EMNotificationPresenter notificationPresenter) {
    return new StayChecklistScreenRouteViewModel(appState, updateStayChecklistUseCase, notificationPresenter);
  }
}
