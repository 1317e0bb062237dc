/*
 * Creates AppUnavailableScreenRouteViewModel for Dagger from three providers: a
 * RefreshUserStateUseCase, a LogoutUseCase and an EMNotificationPresenter. The constructor and
 * create() only store the providers, and nothing is resolved until get(). get() asks each provider
 * once and hands the three results to newInstance. Within this file, newInstance is the only
 * caller of the view model constructor, so its argument order must follow that constructor.
 */
package com.calretix.ember.presentation.screens.app_unavailable;

import com.calretix.ember.domain.use_cases.auth.LogoutUseCase;
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase;
import com.calretix.ember.presentation.components.EMNotificationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUnavailableScreenRouteViewModel_Factory implements Factory<AppUnavailableScreenRouteViewModel> {
  private final Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider;

  private final Provider<LogoutUseCase> logOutUseCaseProvider;

  private final Provider<EMNotificationPresenter> notificationPresenterProvider;

  public AppUnavailableScreenRouteViewModel_Factory(
      Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<LogoutUseCase> logOutUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider) {
    this.refreshUserStateUseCaseProvider = refreshUserStateUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  @Override
  public AppUnavailableScreenRouteViewModel get() {
    // Providers are read in order: refresh use case, then logout, then notifications. Each get()
    // therefore resolves all three and builds a new view model.
    return newInstance(refreshUserStateUseCaseProvider.get(), logOutUseCaseProvider.get(), notificationPresenterProvider.get());
  }

  public static AppUnavailableScreenRouteViewModel_Factory create(
      Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<LogoutUseCase> logOutUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider) {
    return new AppUnavailableScreenRouteViewModel_Factory(refreshUserStateUseCaseProvider, logOutUseCaseProvider, notificationPresenterProvider);
  }

  public static AppUnavailableScreenRouteViewModel newInstance(
      RefreshUserStateUseCase refreshUserStateUseCase, LogoutUseCase logOutUseCase,
      EMNotificationPresenter notificationPresenter) {
    // Arguments go straight through in the order refreshUserStateUseCase, logOutUseCase,
    // notificationPresenter, and nothing here checks them for null.
    return new AppUnavailableScreenRouteViewModel(refreshUserStateUseCase, logOutUseCase, notificationPresenter);
  }
}
