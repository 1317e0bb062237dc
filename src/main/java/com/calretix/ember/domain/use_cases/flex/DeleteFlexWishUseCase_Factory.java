/*
 * Builds DeleteFlexWishUseCase objects from an AppState provider and an EmberRepository provider.
 * get() reads both on every call and passes them through newInstance to the constructor, state
 * first.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFlexWishUseCase_Factory implements Factory<DeleteFlexWishUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repositoryProvider;

  public DeleteFlexWishUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider) {
    this.appStateProvider = appStateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteFlexWishUseCase get() {
    // The state provider is read before the repository provider. A fresh use case is returned each
    // time.
    return newInstance(appStateProvider.get(), repositoryProvider.get());
  }

  public static DeleteFlexWishUseCase_Factory create(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider) {
    return new DeleteFlexWishUseCase_Factory(appStateProvider, repositoryProvider);
  }

  /**
   * Accepts existing objects in constructor order for wiring that skips providers.
   */
  public static DeleteFlexWishUseCase newInstance(AppState appState, EmberRepository repository) {
    return new DeleteFlexWishUseCase(appState, repository);
  }
}
