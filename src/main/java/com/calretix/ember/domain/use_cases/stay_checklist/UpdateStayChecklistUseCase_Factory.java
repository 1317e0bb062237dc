/*
 * Supplies UpdateStayChecklistUseCase instances to Dagger. It pulls an AppState, an
 * EmberRepository and a RefreshStayUseCase from three providers and hands them to the constructor
 * in that order.
 */
package com.calretix.ember.domain.use_cases.stay_checklist;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.stay.RefreshStayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateStayChecklistUseCase_Factory implements Factory<UpdateStayChecklistUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repoProvider;

  /**
   * Provider for the RefreshStayUseCase that the checklist use case depends on. get() resolves it
   * in the same call as the other two dependencies.
   */
  private final Provider<RefreshStayUseCase> refreshStayUseCaseProvider;

  public UpdateStayChecklistUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repoProvider,
      Provider<RefreshStayUseCase> refreshStayUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.repoProvider = repoProvider;
    this.refreshStayUseCaseProvider = refreshStayUseCaseProvider;
  }

  @Override
  public UpdateStayChecklistUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in AppState,
    // repository, stay-refresh order on every call.
    return newInstance(appStateProvider.get(), repoProvider.get(), refreshStayUseCaseProvider.get());
  }

  /**
   * Only wraps the providers. No dependency is resolved until get() runs.
   */
  public static UpdateStayChecklistUseCase_Factory create(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repoProvider,
      Provider<RefreshStayUseCase> refreshStayUseCaseProvider) {
    return new UpdateStayChecklistUseCase_Factory(appStateProvider, repoProvider, refreshStayUseCaseProvider);
  }

  public static UpdateStayChecklistUseCase newInstance(AppState appState, EmberRepository repo,
      RefreshStayUseCase refreshStayUseCase) {
    return new UpdateStayChecklistUseCase(appState, repo, refreshStayUseCase);
  }
}
