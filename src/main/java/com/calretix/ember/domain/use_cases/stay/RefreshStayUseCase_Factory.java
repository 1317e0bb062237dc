/*
 * Supplies RefreshStayUseCase objects, taking an AppState provider first and an EmberRepository
 * provider second, the reverse of the order used by the home refresh factory. get resolves both
 * and hands them to newInstance in that order, matching the constructor.
 */
package com.calretix.ember.domain.use_cases.stay;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshStayUseCase_Factory implements Factory<RefreshStayUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repoProvider;

  public RefreshStayUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repoProvider) {
    this.appStateProvider = appStateProvider;
    this.repoProvider = repoProvider;
  }

  @Override
  public RefreshStayUseCase get() {
    // Each call yields a new use case instance because this factory stores only providers, never a
    // built object.
    return newInstance(appStateProvider.get(), repoProvider.get());
  }

  public static RefreshStayUseCase_Factory create(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repoProvider) {
    return new RefreshStayUseCase_Factory(appStateProvider, repoProvider);
  }

  public static RefreshStayUseCase newInstance(AppState appState, EmberRepository repo) {
    return new RefreshStayUseCase(appState, repo);
  }
}
