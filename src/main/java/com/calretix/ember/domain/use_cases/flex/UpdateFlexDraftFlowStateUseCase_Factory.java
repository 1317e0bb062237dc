/*
 * Supplies UpdateFlexDraftFlowStateUseCase instances from an EmberRepository provider and an
 * AppState provider. Both are resolved inside get() and handed, repository first, to the
 * constructor via newInstance.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFlexDraftFlowStateUseCase_Factory implements Factory<UpdateFlexDraftFlowStateUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * Stores the providers only. Neither is asked for a value until get() runs.
   */
  public UpdateFlexDraftFlowStateUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public UpdateFlexDraftFlowStateUseCase get() {
    // No caching happens here. Each call resolves both providers and returns a distinct use case
    // object, since newInstance always calls new.
    return newInstance(repositoryProvider.get(), appStateProvider.get());
  }

  public static UpdateFlexDraftFlowStateUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider, Provider<AppState> appStateProvider) {
    return new UpdateFlexDraftFlowStateUseCase_Factory(repositoryProvider, appStateProvider);
  }

  public static UpdateFlexDraftFlowStateUseCase newInstance(EmberRepository repository,
      AppState appState) {
    return new UpdateFlexDraftFlowStateUseCase(repository, appState);
  }
}
