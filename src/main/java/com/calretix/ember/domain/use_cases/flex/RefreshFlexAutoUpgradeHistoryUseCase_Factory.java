/*
 * Supplies RefreshFlexAutoUpgradeHistoryUseCase instances from an AppState provider and an
 * EmberRepository provider. Both are resolved only when get() is called and then passed to the
 * constructor through newInstance.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshFlexAutoUpgradeHistoryUseCase_Factory implements Factory<RefreshFlexAutoUpgradeHistoryUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repositoryProvider;

  public RefreshFlexAutoUpgradeHistoryUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider) {
    this.appStateProvider = appStateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshFlexAutoUpgradeHistoryUseCase get() {
    // App state comes first and the repository second here, while every other factory in this
    // package that takes both puts the repository first. newInstance and the constructor expect
    // this same order.
    return newInstance(appStateProvider.get(), repositoryProvider.get());
  }

  public static RefreshFlexAutoUpgradeHistoryUseCase_Factory create(
      Provider<AppState> appStateProvider, Provider<EmberRepository> repositoryProvider) {
    return new RefreshFlexAutoUpgradeHistoryUseCase_Factory(appStateProvider, repositoryProvider);
  }

  public static RefreshFlexAutoUpgradeHistoryUseCase newInstance(AppState appState,
      EmberRepository repository) {
    return new RefreshFlexAutoUpgradeHistoryUseCase(appState, repository);
  }
}
