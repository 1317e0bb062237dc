/*
 * Produces RefreshUserStateUseCase objects for Dagger. On each get() call it resolves an AppState
 * and an EmberRepository from the stored providers and passes them to the constructor through
 * newInstance.
 */
package com.calretix.ember.domain.use_cases.user;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshUserStateUseCase_Factory implements Factory<RefreshUserStateUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repositoryProvider;

  public RefreshUserStateUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider) {
    this.appStateProvider = appStateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshUserStateUseCase get() {
    // AppState is fetched before the repository, which matches the constructor's parameter order.
    return newInstance(appStateProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static RefreshUserStateUseCase_Factory create(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider) {
    return new RefreshUserStateUseCase_Factory(appStateProvider, repositoryProvider);
  }

  public static RefreshUserStateUseCase newInstance(AppState appState,
      EmberRepository repository) {
    return new RefreshUserStateUseCase(appState, repository);
  }
}
