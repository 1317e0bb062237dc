/*
 * Supplies RestartDraftUseCase instances from providers of a repository, the app state and a
 * RefreshDataOnDraftChangeUseCase. create or the constructor stores the providers, and they are
 * resolved only inside get(). get() feeds the three values into newInstance and so into the use
 * case constructor.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestartDraftUseCase_Factory implements Factory<RestartDraftUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * Holds the provider, not the use case, so each get() asks it again for a
   * RefreshDataOnDraftChangeUseCase.
   */
  private final Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider;

  public RestartDraftUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
    this.refreshDataOnDraftChangeUseCaseProvider = refreshDataOnDraftChangeUseCaseProvider;
  }

  @Override
  public RestartDraftUseCase get() {
    // All three providers are queried in field order on each call. If a provider throws, creation
    // stops and the exception reaches the caller.
    return newInstance(repositoryProvider.get(), appStateProvider.get(), refreshDataOnDraftChangeUseCaseProvider.get());
  }

  public static RestartDraftUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshDataOnDraftChangeUseCase> refreshDataOnDraftChangeUseCaseProvider) {
    return new RestartDraftUseCase_Factory(repositoryProvider, appStateProvider, refreshDataOnDraftChangeUseCaseProvider);
  }

  public static RestartDraftUseCase newInstance(EmberRepository repository, AppState appState,
      RefreshDataOnDraftChangeUseCase refreshDataOnDraftChangeUseCase) {
    return new RestartDraftUseCase(repository, appState, refreshDataOnDraftChangeUseCase);
  }
}
