/*
 * Builds ImpersonationScreenRouteViewModel objects for Dagger from five providers:
 * EMNotificationPresenter, AppState, RefreshUserStateUseCase, UpdateUserDevicesUseCase and
 * RefreshHomesUseCase. The constructor and create() only store the providers. Each get() resolves
 * all five at once and hands them to newInstance, which passes them to the view model constructor
 * in the same order. Unlike the owners factory, this one resolves UpdateUserDevicesUseCase
 * immediately instead of wrapping it in a Lazy, so the use case exists as soon as the view model
 * is built.
 */
package com.calretix.ember.presentation.screens.impersonation;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.home.RefreshHomesUseCase;
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase;
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase;
import com.calretix.ember.presentation.components.EMNotificationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpersonationScreenRouteViewModel_Factory implements Factory<ImpersonationScreenRouteViewModel> {
  /**
   * The providers are held unresolved, so constructing the factory does not create any use case or
   * presenter.
   */
  private final Provider<EMNotificationPresenter> notificationPresenterProvider;

  private final Provider<AppState> appStateProvider;

  private final Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider;

  private final Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider;

  private final Provider<RefreshHomesUseCase> refreshHomesUseCaseProvider;

  public ImpersonationScreenRouteViewModel_Factory(
      Provider<EMNotificationPresenter> notificationPresenterProvider,
      Provider<AppState> appStateProvider, Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider,
      Provider<RefreshHomesUseCase> refreshHomesUseCaseProvider) {
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.appStateProvider = appStateProvider;
    this.refreshUserStateUseCaseProvider = refreshUserStateUseCaseProvider;
    this.updateUserDevicesUseCaseProvider = updateUserDevicesUseCaseProvider;
    this.refreshHomesUseCaseProvider = refreshHomesUseCaseProvider;
  }

  @Override
  public ImpersonationScreenRouteViewModel get() {
    // Every provider is asked again on each call, so two view models from this factory share a
    // dependency only if that provider's scope returns the same object.
    return newInstance(notificationPresenterProvider.get(), appStateProvider.get(), refreshUserStateUseCaseProvider.get(), updateUserDevicesUseCaseProvider.get(), refreshHomesUseCaseProvider.get());
  }

  public static ImpersonationScreenRouteViewModel_Factory create(
      Provider<EMNotificationPresenter> notificationPresenterProvider,
      Provider<AppState> appStateProvider, Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider,
      Provider<RefreshHomesUseCase> refreshHomesUseCaseProvider) {
    return new ImpersonationScreenRouteViewModel_Factory(notificationPresenterProvider, appStateProvider, refreshUserStateUseCaseProvider, updateUserDevicesUseCaseProvider, refreshHomesUseCaseProvider);
  }

  /**
   * The argument order must match the view model constructor. Callers with ready-made objects can
   * use this method directly, with no providers involved.
   */
  public static ImpersonationScreenRouteViewModel newInstance(
      EMNotificationPresenter notificationPresenter, AppState appState,
      RefreshUserStateUseCase refreshUserStateUseCase,
      UpdateUserDevicesUseCase updateUserDevicesUseCase,
      RefreshHomesUseCase refreshHomesUseCase) {
    return new ImpersonationScreenRouteViewModel(notificationPresenter, appState, refreshUserStateUseCase, updateUserDevicesUseCase, refreshHomesUseCase);
  }
}
