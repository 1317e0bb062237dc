/*
 * Builds the splash screen's view model from an AuthRepository, an AppState, a
 * RefreshUserStateUseCase and an UpdateUserDevicesUseCase. get() resolves the first three eagerly.
 * The device-update use case is handed over as a Lazy, so it is only obtained when the view model
 * first asks for it.
 */
package com.calretix.ember.presentation.screens.splash;

import com.calretix.ember.data.repositories.auth.AuthRepository;
import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase;
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenRouteViewModel_Factory implements Factory<SplashScreenRouteViewModel> {
  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<AppState> appStateProvider;

  private final Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider;

  private final Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider;

  public SplashScreenRouteViewModel_Factory(Provider<AuthRepository> authRepoProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider) {
    this.authRepoProvider = authRepoProvider;
    this.appStateProvider = appStateProvider;
    this.refreshUserStateUseCaseProvider = refreshUserStateUseCaseProvider;
    this.updateUserDevicesUseCaseProvider = updateUserDevicesUseCaseProvider;
  }

  @Override
  public SplashScreenRouteViewModel get() {
    // DoubleCheck.lazy wraps the provider so that the first Lazy.get() calls it and later calls
    // return that same cached instance; if the view model never calls get(), the use case is never
    // built.
    return newInstance(authRepoProvider.get(), appStateProvider.get(), refreshUserStateUseCaseProvider.get(), DoubleCheck.lazy(updateUserDevicesUseCaseProvider));
  }

  public static SplashScreenRouteViewModel_Factory create(
      Provider<AuthRepository> authRepoProvider, Provider<AppState> appStateProvider,
      Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider) {
    return new SplashScreenRouteViewModel_Factory(authRepoProvider, appStateProvider, refreshUserStateUseCaseProvider, updateUserDevicesUseCaseProvider);
  }

  /**
   * Callers building the view model directly must supply a Lazy wrapper rather than the use case
   * itself.
   */
  public static SplashScreenRouteViewModel newInstance(AuthRepository authRepo,
      AppState appState, RefreshUserStateUseCase refreshUserStateUseCase,
      Lazy<UpdateUserDevicesUseCase> updateUserDevicesUseCaseLazy) {
    return new SplashScreenRouteViewModel(authRepo, appState, refreshUserStateUseCase, updateUserDevicesUseCaseLazy);
  }
}
