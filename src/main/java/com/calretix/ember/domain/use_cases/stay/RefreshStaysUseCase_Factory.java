/*
 * Supplies RefreshStaysUseCase objects from an AppState provider and an EmberRepository provider,
 * in that order, the reverse of the home refresh factory. get resolves both and hands them to
 * newInstance, which forwards them in the same order to the constructor.
 */
package com.calretix.ember.domain.use_cases.stay;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshStaysUseCase_Factory implements Factory<RefreshStaysUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repoProvider;

  public RefreshStaysUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repoProvider) {
    this.appStateProvider = appStateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public RefreshStaysUseCase get() {
    // Each call yields a new use case instance because this factory stores only providers, never a
    // built object.
    return newInstance(appStateProvider.get(), repoProvider.get());
  }

  public static RefreshStaysUseCase_Factory create(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repoProvider) {
    return new RefreshStaysUseCase_Factory(appStateProvider, repoProvider);
  }

  public static RefreshStaysUseCase newInstance(AppState appState, EmberRepository repo) {
    return new RefreshStaysUseCase(appState, repo);
  }
}
