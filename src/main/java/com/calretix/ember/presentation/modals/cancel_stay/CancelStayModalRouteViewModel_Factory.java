/*
 * Builds CancelStayModalRouteViewModel instances for Dagger from three providers: the app state,
 * the stay update use case and the notification presenter. The constructor, or the static create
 * wrapper, stores the providers. Each get call then reads all three providers at that moment and
 * passes the values to newInstance, which calls the view model constructor. Callers that already
 * hold resolved values can call newInstance directly and skip the providers.
 */
package com.calretix.ember.presentation.modals.cancel_stay;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.stay.UpdateStayUseCase;
import com.calretix.ember.presentation.components.EMNotificationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelStayModalRouteViewModel_Factory implements Factory<CancelStayModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<UpdateStayUseCase> updateStayUseCaseProvider;

  private final Provider<EMNotificationPresenter> notificationPresenterProvider;

  public CancelStayModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<UpdateStayUseCase> updateStayUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider) {
    this.appStateProvider = appStateProvider;
    this.updateStayUseCaseProvider = updateStayUseCaseProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  @Override
  public CancelStayModalRouteViewModel get() {
    // The providers are read again on every get, in constructor-argument order. Whether two view
    // models share the same dependency objects therefore depends on each provider's scope, not on
    // this factory.
    return newInstance(appStateProvider.get(), updateStayUseCaseProvider.get(), notificationPresenterProvider.get());
  }

  public static CancelStayModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider, Provider<UpdateStayUseCase> updateStayUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider) {
    return new CancelStayModalRouteViewModel_Factory(appStateProvider, updateStayUseCaseProvider, notificationPresenterProvider);
  }

  public static CancelStayModalRouteViewModel newInstance(AppState appState,
      UpdateStayUseCase updateStayUseCase, EMNotificationPresenter notificationPresenter) {
    return new CancelStayModalRouteViewModel(appState, updateStayUseCase, notificationPresenter);
  }
}
