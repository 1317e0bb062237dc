/*
 * Builds LogoutUseCase objects from two providers, one for AuthRepository and one for AppState.
 * get() asks each provider once per call and passes both results to the constructor through
 * newInstance.
 */
package com.calretix.ember.domain.use_cases.auth;

import com.calretix.ember.data.repositories.auth.AuthRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  private final Provider<AuthRepository> authRepoProvider;

  private final Provider<AppState> appStateProvider;

  public LogoutUseCase_Factory(Provider<AuthRepository> authRepoProvider,
      Provider<AppState> appStateProvider) {
    this.authRepoProvider = authRepoProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Java evaluates arguments left to right, so on every call the auth repository provider is
    // queried before the AppState provider.
    return newInstance(authRepoProvider.get(), appStateProvider.get());
  }

  public static LogoutUseCase_Factory create(Provider<AuthRepository> authRepoProvider,
      Provider<AppState> appStateProvider) {
    return new LogoutUseCase_Factory(authRepoProvider, appStateProvider);
  }

  /**
   * Lets code that already holds both objects build the use case without providers. The arguments
   * keep the constructor's order: repository first, then state.
   */
  public static LogoutUseCase newInstance(AuthRepository authRepository, AppState appState) {
    return new LogoutUseCase(authRepository, appState);
  }
}
