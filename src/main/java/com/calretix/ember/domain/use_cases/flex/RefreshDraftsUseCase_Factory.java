/*
 * Supplies RefreshDraftsUseCase instances by resolving a repository provider and an app state
 * provider on each get() call and passing both values, repository first, to the constructor
 * through newInstance.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshDraftsUseCase_Factory implements Factory<RefreshDraftsUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  public RefreshDraftsUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public RefreshDraftsUseCase get() {
    // Each call resolves both providers again and returns a new use case. Whether the repository
    // and state objects are shared depends on how their providers are bound.
    return newInstance(repositoryProvider.get(), appStateProvider.get());
  }

  public static RefreshDraftsUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    return new RefreshDraftsUseCase_Factory(repositoryProvider, appStateProvider);
  }

  public static RefreshDraftsUseCase newInstance(EmberRepository repository, AppState appState) {
    return new RefreshDraftsUseCase(repository, appState);
  }
}
