package com.calretix.ember.presentation.screens.user_menu;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.auth.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UserMenuScreenRouteViewModel. Every get() call yields a new instance with freshly
 * provided dependencies.
 */
public final class UserMenuScreenRouteViewModel_Factory implements Factory<UserMenuScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public UserMenuScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public UserMenuScreenRouteViewModel get() {
    // The arguments follow the constructor order: the app state first, then the logout use case.
    return newInstance(appStateProvider.get(), logoutUseCaseProvider.get());
  }

  public static UserMenuScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider, Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new UserMenuScreenRouteViewModel_Factory(appStateProvider, logoutUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, without the providers.
   */
  public static UserMenuScreenRouteViewModel newInstance(AppState appState, LogoutUseCase luc) {
    return new UserMenuScreenRouteViewModel(appState, luc);
  }
}
