/*
 * Builds UserLandingScreenRouteViewModel instances for Dagger from four providers: AppState,
 * RefreshUserStateUseCase, RefreshDraftsAfterTimerEndUseCase and LogoutUseCase. get() fetches one
 * value from each provider on every call and passes them to newInstance, which calls the
 * constructor with the arguments in that fixed order. create() only wraps the providers in a new
 * factory. newInstance serves callers that already hold all four dependencies and need no
 * providers.
 */
package com.calretix.ember.presentation.screens.user_landing;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.auth.LogoutUseCase;
import com.calretix.ember.domain.use_cases.flex.RefreshDraftsAfterTimerEndUseCase;
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLandingScreenRouteViewModel_Factory implements Factory<UserLandingScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider;

  private final Provider<RefreshDraftsAfterTimerEndUseCase> refreshDraftsAfterTimerEndUseCaseProvider;

  private final Provider<LogoutUseCase> logOutUseCaseProvider;

  public UserLandingScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<RefreshDraftsAfterTimerEndUseCase> refreshDraftsAfterTimerEndUseCaseProvider,
      Provider<LogoutUseCase> logOutUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.refreshUserStateUseCaseProvider = refreshUserStateUseCaseProvider;
    this.refreshDraftsAfterTimerEndUseCaseProvider = refreshDraftsAfterTimerEndUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
  }

  @Override
  public UserLandingScreenRouteViewModel get() {
    // Providers are read in constructor-argument order. Nothing here checks their results, so a
    // null or an exception from a provider goes straight into the constructor or out of get().
    // Because each call fetches fresh values, sharing between view models depends only on the
    // providers' scopes.
    return newInstance(appStateProvider.get(), refreshUserStateUseCaseProvider.get(), refreshDraftsAfterTimerEndUseCaseProvider.get(), logOutUseCaseProvider.get());
  }

  public static UserLandingScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<RefreshDraftsAfterTimerEndUseCase> refreshDraftsAfterTimerEndUseCaseProvider,
      Provider<LogoutUseCase> logOutUseCaseProvider) {
    return new UserLandingScreenRouteViewModel_Factory(appStateProvider, refreshUserStateUseCaseProvider, refreshDraftsAfterTimerEndUseCaseProvider, logOutUseCaseProvider);
  }

  public static UserLandingScreenRouteViewModel newInstance(AppState appState,
      RefreshUserStateUseCase refreshUserStateUseCase,
      RefreshDraftsAfterTimerEndUseCase refreshDraftsAfterTimerEndUseCase,
      LogoutUseCase logOutUseCase) {
    return new UserLandingScreenRouteViewModel(appState, refreshUserStateUseCase, refreshDraftsAfterTimerEndUseCase, logOutUseCase);
  }
}
