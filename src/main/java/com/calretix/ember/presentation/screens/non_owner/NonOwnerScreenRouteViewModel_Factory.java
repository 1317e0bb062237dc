/*
 * Creates NonOwnerScreenRouteViewModel for Dagger from a logout use-case provider and an app-state
 * provider. create stores the two providers, and get resolves both on each call and hands them to
 * newInstance, which makes the only constructor call.
 */
package com.calretix.ember.presentation.screens.non_owner;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.auth.LogoutUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NonOwnerScreenRouteViewModel_Factory implements Factory<NonOwnerScreenRouteViewModel> {
  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<AppState> appStateProvider;

  public NonOwnerScreenRouteViewModel_Factory(Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AppState> appStateProvider) {
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public NonOwnerScreenRouteViewModel get() {
    return newInstance(logoutUseCaseProvider.get(), appStateProvider.get());
  }

  public static NonOwnerScreenRouteViewModel_Factory create(
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<AppState> appStateProvider) {
    return new NonOwnerScreenRouteViewModel_Factory(logoutUseCaseProvider, appStateProvider);
  }

  /**
   * The arguments pass straight to the constructor in the same order, logout use case first and
   * app state second, and get must supply them in that order.
   */
  public static NonOwnerScreenRouteViewModel newInstance(LogoutUseCase luc, AppState appState) {
    return new NonOwnerScreenRouteViewModel(luc, appState);
  }
}
