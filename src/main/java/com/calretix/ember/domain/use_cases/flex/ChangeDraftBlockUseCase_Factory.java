/*
 * Builds ChangeDraftBlockUseCase objects from an EmberRepository, an AppState and a
 * RefreshDataOnDraftChangeUseCase. Each get() reads the three providers in that order and passes
 * the results through newInstance to the constructor. It has the same three dependencies as the
 * auto-select factory.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeDraftBlockUseCase_Factory implements Factory<ChangeDraftBlockUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * This provider yields the refresh step whose own factory depends on RefreshWeeksUseCase and
   * RefreshWishesUseCase providers.
   */
  private final Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider;

  public ChangeDraftBlockUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
    this.refreshDataOnDraftChangeUseCaseProvider = refreshDataOnDraftChangeUseCaseProvider;
  }

  @Override
  public ChangeDraftBlockUseCase get() {
    // A new use case is created on every call. Whether its three dependencies are shared with
    // other objects depends only on the providers.
    return newInstance(repositoryProvider.get(), appStateProvider.get(), refreshDataOnDraftChangeUseCaseProvider.get());
  }

  public static ChangeDraftBlockUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider, Provider<AppState> appStateProvider,
      Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider) {
    return new ChangeDraftBlockUseCase_Factory(repositoryProvider, appStateProvider, refreshDataOnDraftChangeUseCaseProvider);
  }

  /**
   * The parameter is named refreshDataOnDraftChange, but it takes the use case object itself, not
   * a provider.
   */
  public static ChangeDraftBlockUseCase newInstance(EmberRepository repository, AppState appState,
      RefreshDataOnDraftChangeUseCase refreshDataOnDraftChange) {
    return new ChangeDraftBlockUseCase(repository, appState, refreshDataOnDraftChange);
  }
}
