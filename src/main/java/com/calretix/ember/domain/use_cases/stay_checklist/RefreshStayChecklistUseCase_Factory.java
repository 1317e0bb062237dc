/*
 * Builds RefreshStayChecklistUseCase objects for Dagger. Each get() call reads both stored
 * providers and passes their results, repository first, to the constructor through newInstance.
 */
package com.calretix.ember.domain.use_cases.stay_checklist;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshStayChecklistUseCase_Factory implements Factory<RefreshStayChecklistUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  public RefreshStayChecklistUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public RefreshStayChecklistUseCase get() {
    // Each call constructs a new use case. Whether the repository and AppState objects are shared
    // between calls depends on how their providers are bound, not on this class.
    return newInstance(repositoryProvider.get(), appStateProvider.get());
  }

  public static RefreshStayChecklistUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider, Provider<AppState> appStateProvider) {
    return new RefreshStayChecklistUseCase_Factory(repositoryProvider, appStateProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the use case without going through
   * providers.
   */
  public static RefreshStayChecklistUseCase newInstance(EmberRepository repository,
      AppState appState) {
    return new RefreshStayChecklistUseCase(repository, appState);
  }
}
