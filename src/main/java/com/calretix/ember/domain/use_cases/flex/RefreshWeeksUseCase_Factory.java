/*
 * Supplies RefreshWeeksUseCase instances from an EmberRepository provider and an AppState
 * provider. create wraps the providers, get() resolves both, and newInstance passes them,
 * repository first, to the constructor.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshWeeksUseCase_Factory implements Factory<RefreshWeeksUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  public RefreshWeeksUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public RefreshWeeksUseCase get() {
    // newInstance always uses new, so each call returns a distinct use case object even when the
    // providers return the same dependencies.
    return newInstance(repositoryProvider.get(), appStateProvider.get());
  }

  public static RefreshWeeksUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    return new RefreshWeeksUseCase_Factory(repositoryProvider, appStateProvider);
  }

  public static RefreshWeeksUseCase newInstance(EmberRepository repository, AppState appState) {
    return new RefreshWeeksUseCase(repository, appState);
  }
}
