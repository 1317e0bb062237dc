/*
 * Builds RefreshDataOnDraftChangeUseCase objects from a RefreshWeeksUseCase provider and a
 * RefreshWishesUseCase provider. get() reads both and hands them to newInstance. The auto-select
 * and change-draft-block factories depend on what this factory yields.
 */
package com.calretix.ember.domain.use_cases.flex;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshDataOnDraftChangeUseCase_Factory implements Factory<RefreshDataOnDraftChangeUseCase> {
  /**
   * Read on every get(), so each new use case receives whatever this provider returns at that
   * moment.
   */
  private final Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider;

  private final Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider;

  public RefreshDataOnDraftChangeUseCase_Factory(
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider) {
    this.refreshWeeksUseCaseProvider = refreshWeeksUseCaseProvider;
    this.refreshWishesUseCaseProvider = refreshWishesUseCaseProvider;
  }

  @Override
  public RefreshDataOnDraftChangeUseCase get() {
    // The weeks provider is read first, then the wishes provider. One new use case is returned per
    // call.
    return newInstance(refreshWeeksUseCaseProvider.get(), refreshWishesUseCaseProvider.get());
  }

  public static RefreshDataOnDraftChangeUseCase_Factory create(
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider) {
    return new RefreshDataOnDraftChangeUseCase_Factory(refreshWeeksUseCaseProvider, refreshWishesUseCaseProvider);
  }

  /**
   * Parameter order is weeks, then wishes. Because the two types differ, swapping them fails to
   * compile.
   */
  public static RefreshDataOnDraftChangeUseCase newInstance(RefreshWeeksUseCase refreshWeeks,
      RefreshWishesUseCase refreshWishes) {
    return new RefreshDataOnDraftChangeUseCase(refreshWeeks, refreshWishes);
  }
}
