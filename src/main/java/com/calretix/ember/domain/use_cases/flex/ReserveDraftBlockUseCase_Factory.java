/*
 * Supplies ReserveDraftBlockUseCase instances wired with a repository, the app state and a
 * RefreshWeeksUseCase. get() resolves all three providers on every call and passes them to the
 * constructor through newInstance, so each call yields a new use case built from freshly resolved
 * values.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReserveDraftBlockUseCase_Factory implements Factory<ReserveDraftBlockUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * The weeks refresher comes through a provider like the other inputs, so it is only resolved
   * when get() here runs.
   */
  private final Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider;

  public ReserveDraftBlockUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
    this.refreshWeeksUseCaseProvider = refreshWeeksUseCaseProvider;
  }

  @Override
  public ReserveDraftBlockUseCase get() {
    // Resolution order is repository, app state, then weeks refresher, which matches the
    // constructor's parameter order.
    return newInstance(repositoryProvider.get(), appStateProvider.get(), refreshWeeksUseCaseProvider.get());
  }

  public static ReserveDraftBlockUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider, Provider<AppState> appStateProvider,
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider) {
    return new ReserveDraftBlockUseCase_Factory(repositoryProvider, appStateProvider, refreshWeeksUseCaseProvider);
  }

  public static ReserveDraftBlockUseCase newInstance(EmberRepository repository, AppState appState,
      RefreshWeeksUseCase refreshWeeksUseCase) {
    return new ReserveDraftBlockUseCase(repository, appState, refreshWeeksUseCase);
  }
}
