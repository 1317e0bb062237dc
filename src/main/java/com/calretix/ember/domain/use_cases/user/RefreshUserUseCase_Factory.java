/*
 * Produces RefreshUserUseCase objects for Dagger. On each get() call it reads the AppState and
 * EmberRepository providers and feeds their results to the constructor through newInstance.
 */
package com.calretix.ember.domain.use_cases.user;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshUserUseCase_Factory implements Factory<RefreshUserUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repositoryProvider;

  public RefreshUserUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider) {
    this.appStateProvider = appStateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshUserUseCase get() {
    // Both providers are read on every call, and the constructor runs each time, so every get()
    // yields a distinct use case object even when the dependencies it receives are shared.
    return newInstance(appStateProvider.get(), repositoryProvider.get());
  }

  public static RefreshUserUseCase_Factory create(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider) {
    return new RefreshUserUseCase_Factory(appStateProvider, repositoryProvider);
  }

  /**
   * Builds the use case directly from dependencies already at hand.
   */
  public static RefreshUserUseCase newInstance(AppState appState, EmberRepository repository) {
    return new RefreshUserUseCase(appState, repository);
  }
}
