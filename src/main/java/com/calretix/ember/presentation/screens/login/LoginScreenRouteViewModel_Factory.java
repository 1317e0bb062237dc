/*
 * Builds LoginScreenRouteViewModel instances for Dagger by holding one Provider per constructor
 * dependency and resolving them only when get is called. The static create method wraps the six
 * providers in a factory. get pulls a value from each provider and passes them to newInstance,
 * which is the only place that calls the view model constructor. The update-devices use case is
 * the exception: it is passed on as a Lazy, so its provider is not consulted until the view model
 * first asks for it.
 */
package com.calretix.ember.presentation.screens.login;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.auth.LoginUseCase;
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase;
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase;
import com.calretix.ember.presentation.components.EMNotificationPresenter;
import com.calretix.ember.services.SecureCredentialStorage;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginScreenRouteViewModel_Factory implements Factory<LoginScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EMNotificationPresenter> notificationPresenterProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider;

  private final Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider;

  private final Provider<SecureCredentialStorage> credentialStorageProvider;

  public LoginScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider,
      Provider<SecureCredentialStorage> credentialStorageProvider) {
    this.appStateProvider = appStateProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.refreshUserStateUseCaseProvider = refreshUserStateUseCaseProvider;
    this.updateUserDevicesUseCaseProvider = updateUserDevicesUseCaseProvider;
    this.credentialStorageProvider = credentialStorageProvider;
  }

  @Override
  public LoginScreenRouteViewModel get() {
    // Each call asks every provider again and builds a new view model. DoubleCheck.lazy wraps the
    // update-devices provider so that the first Lazy.get calls it and later calls on that same
    // Lazy return the cached object.
    return newInstance(appStateProvider.get(), notificationPresenterProvider.get(), loginUseCaseProvider.get(), refreshUserStateUseCaseProvider.get(), DoubleCheck.lazy(updateUserDevicesUseCaseProvider), credentialStorageProvider.get());
  }

  public static LoginScreenRouteViewModel_Factory create(Provider<AppState> appStateProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider,
      Provider<SecureCredentialStorage> credentialStorageProvider) {
    return new LoginScreenRouteViewModel_Factory(appStateProvider, notificationPresenterProvider, loginUseCaseProvider, refreshUserStateUseCaseProvider, updateUserDevicesUseCaseProvider, credentialStorageProvider);
  }

  /**
   * Takes dependencies that are already resolved, so the view model can be built without
   * providers. The arguments go to the constructor in the same order, with the Lazy passed through
   * unchanged.
   */
  public static LoginScreenRouteViewModel newInstance(AppState appState,
      EMNotificationPresenter ep, LoginUseCase luc, RefreshUserStateUseCase rusuc,
      Lazy<UpdateUserDevicesUseCase> updateUserDevicesUseCaseLazy,
      SecureCredentialStorage storage) {
    return new LoginScreenRouteViewModel(appState, ep, luc, rusuc, updateUserDevicesUseCaseLazy, storage);
  }
}
