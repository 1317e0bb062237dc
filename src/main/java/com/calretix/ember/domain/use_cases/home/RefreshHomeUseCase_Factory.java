/*
 * Builds RefreshHomeUseCase objects for Dagger by pulling an EmberRepository and an AppState from
 * two injected providers and passing them to the use case constructor. create wraps the providers
 * in a factory, get resolves both of them on every call, and newInstance lets code that already
 * holds both dependencies build the use case without any providers.
 */
package com.calretix.ember.domain.use_cases.home;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshHomeUseCase_Factory implements Factory<RefreshHomeUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  public RefreshHomeUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public RefreshHomeUseCase get() {
    // The repository is passed first and the app state second, matching the parameter order of
    // newInstance and the constructor.
    return newInstance(repositoryProvider.get(), appStateProvider.get());
  }

  public static RefreshHomeUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    return new RefreshHomeUseCase_Factory(repositoryProvider, appStateProvider);
  }

  public static RefreshHomeUseCase newInstance(EmberRepository repository, AppState appState) {
    return new RefreshHomeUseCase(repository, appState);
  }
}
