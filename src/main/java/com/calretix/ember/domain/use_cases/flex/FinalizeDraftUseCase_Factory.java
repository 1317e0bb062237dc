/*
 * Builds FinalizeDraftUseCase objects from six providers: EmberRepository, AppState,
 * RefreshHomeUseCase from the home package, and the draft, week and wish refresh use cases from
 * this package. get() reads each provider once per call, in that order, and passes the results
 * through newInstance to the constructor.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.home.RefreshHomeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinalizeDraftUseCase_Factory implements Factory<FinalizeDraftUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * RefreshHomeUseCase is the only dependency here imported from outside the flex and state
   * packages.
   */
  private final Provider<RefreshHomeUseCase> refreshHomeUseCaseProvider;

  private final Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider;

  /**
   * Week and wish refresh use cases are also reached indirectly through
   * RefreshDataOnDraftChangeUseCase_Factory. Whether they are the same instances depends on their
   * providers.
   */
  private final Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider;

  private final Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider;

  /**
   * The constructor only stores the providers and reads none of them. A null provider fails later,
   * at the first get().
   */
  public FinalizeDraftUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshHomeUseCase> refreshHomeUseCaseProvider,
      Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider,
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
    this.refreshHomeUseCaseProvider = refreshHomeUseCaseProvider;
    this.refreshDraftsUseCaseProvider = refreshDraftsUseCaseProvider;
    this.refreshWeeksUseCaseProvider = refreshWeeksUseCaseProvider;
    this.refreshWishesUseCaseProvider = refreshWishesUseCaseProvider;
  }

  @Override
  public FinalizeDraftUseCase get() {
    // Example: each call makes six provider reads, in order: repository, state, home, drafts,
    // weeks, wishes. It then builds one FinalizeDraftUseCase.
    return newInstance(repositoryProvider.get(), appStateProvider.get(), refreshHomeUseCaseProvider.get(), refreshDraftsUseCaseProvider.get(), refreshWeeksUseCaseProvider.get(), refreshWishesUseCaseProvider.get());
  }

  public static FinalizeDraftUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshHomeUseCase> refreshHomeUseCaseProvider,
      Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider,
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider) {
    return new FinalizeDraftUseCase_Factory(repositoryProvider, appStateProvider, refreshHomeUseCaseProvider, refreshDraftsUseCaseProvider, refreshWeeksUseCaseProvider, refreshWishesUseCaseProvider);
  }

  /**
   * Parameters follow the constructor's order. Because all six types differ, swapping two of them
   * fails to compile.
   */
  public static FinalizeDraftUseCase newInstance(EmberRepository repository, AppState appState,
      RefreshHomeUseCase refreshHomeUseCase, RefreshDraftsUseCase refreshDraftsUseCase,
      RefreshWeeksUseCase refreshWeeksUseCase, RefreshWishesUseCase refreshWishesUseCase) {
    return new FinalizeDraftUseCase(repository, appState, refreshHomeUseCase, refreshDraftsUseCase, refreshWeeksUseCase, refreshWishesUseCase);
  }
}
