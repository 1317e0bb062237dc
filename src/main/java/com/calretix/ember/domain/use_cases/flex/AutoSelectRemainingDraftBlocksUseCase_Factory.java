/*
 * Builds AutoSelectRemainingDraftBlocksUseCase objects from three providers: a repository, the
 * shared AppState type, and a RefreshDataOnDraftChangeUseCase. get() asks each provider once per
 * call and passes the results to newInstance. RefreshDataOnDraftChangeUseCase_Factory builds that
 * last dependency from week and wish refresh use cases.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoSelectRemainingDraftBlocksUseCase_Factory implements Factory<AutoSelectRemainingDraftBlocksUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * When this provider is backed by RefreshDataOnDraftChangeUseCase_Factory, every get() on it
   * also reads the week and wish refresh providers.
   */
  private final Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider;

  public AutoSelectRemainingDraftBlocksUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
    this.refreshDataOnDraftChangeUseCaseProvider = refreshDataOnDraftChangeUseCaseProvider;
  }

  @Override
  public AutoSelectRemainingDraftBlocksUseCase get() {
    // One call here triggers three provider reads, in order: repository, state, then the refresh
    // use case.
    return newInstance(repositoryProvider.get(), appStateProvider.get(), refreshDataOnDraftChangeUseCaseProvider.get());
  }

  public static AutoSelectRemainingDraftBlocksUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider, Provider<AppState> appStateProvider,
      Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider) {
    return new AutoSelectRemainingDraftBlocksUseCase_Factory(repositoryProvider, appStateProvider, refreshDataOnDraftChangeUseCaseProvider);
  }

  /**
   * Takes ready-made dependencies in constructor order. Tests or manual wiring can use it to skip
   * the providers.
   */
  public static AutoSelectRemainingDraftBlocksUseCase newInstance(EmberRepository repository,
      AppState appState, RefreshDataOnDraftChangeUseCase refreshDataOnDraftChange) {
    return new AutoSelectRemainingDraftBlocksUseCase(repository, appState, refreshDataOnDraftChange);
  }
}
