/*
 * Supplies RefreshWishesUseCase instances built from one EmberRepository and one AppState. Each is
 * taken from its provider when get() is called and passed, repository first, through newInstance
 * to the constructor.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshWishesUseCase_Factory implements Factory<RefreshWishesUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  public RefreshWishesUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public RefreshWishesUseCase get() {
    return newInstance(repositoryProvider.get(), appStateProvider.get());
  }

  public static RefreshWishesUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    return new RefreshWishesUseCase_Factory(repositoryProvider, appStateProvider);
  }

  /**
   * Static entry point that needs no factory object. get() routes through it, so changing the
   * constructor arguments means changing this call and the provider list together.
   */
  public static RefreshWishesUseCase newInstance(EmberRepository repository, AppState appState) {
    return new RefreshWishesUseCase(repository, appState);
  }
}
