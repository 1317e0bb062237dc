/*
 * Builds RefreshDraftsAfterTimerEndUseCase objects for Dagger from four providers of the refresh
 * use cases it depends on. The factory keeps the providers unresolved until get() runs. get() then
 * pulls one value from each provider and hands them to newInstance, which calls the constructor,
 * so every get() yields a new use case object.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.domain.use_cases.home.RefreshHomeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshDraftsAfterTimerEndUseCase_Factory implements Factory<RefreshDraftsAfterTimerEndUseCase> {
  /**
   * Holds providers rather than their values, so building the factory itself creates none of the
   * dependencies.
   */
  private final Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider;

  private final Provider<RefreshHomeUseCase> refreshHomeUseCaseProvider;

  private final Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider;

  private final Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider;

  public RefreshDraftsAfterTimerEndUseCase_Factory(
      Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider,
      Provider<RefreshHomeUseCase> refreshHomeUseCaseProvider,
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider) {
    this.refreshDraftsUseCaseProvider = refreshDraftsUseCaseProvider;
    this.refreshHomeUseCaseProvider = refreshHomeUseCaseProvider;
    this.refreshWeeksUseCaseProvider = refreshWeeksUseCaseProvider;
    this.refreshWishesUseCaseProvider = refreshWishesUseCaseProvider;
  }

  @Override
  public RefreshDraftsAfterTimerEndUseCase get() {
    // Providers are asked in constructor-parameter order: drafts, home, weeks, wishes. A null
    // provider field would throw NullPointerException here, not when the factory is constructed.
    return newInstance(refreshDraftsUseCaseProvider.get(), refreshHomeUseCaseProvider.get(), refreshWeeksUseCaseProvider.get(), refreshWishesUseCaseProvider.get());
  }

  public static RefreshDraftsAfterTimerEndUseCase_Factory create(
      Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider,
      Provider<RefreshHomeUseCase> refreshHomeUseCaseProvider,
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider) {
    return new RefreshDraftsAfterTimerEndUseCase_Factory(refreshDraftsUseCaseProvider, refreshHomeUseCaseProvider, refreshWeeksUseCaseProvider, refreshWishesUseCaseProvider);
  }

  /**
   * Takes ready-made dependencies and skips the providers, for callers that already hold all four
   * values.
   */
  public static RefreshDraftsAfterTimerEndUseCase newInstance(
      RefreshDraftsUseCase refreshDraftsUseCase, RefreshHomeUseCase refreshHomeUseCase,
      RefreshWeeksUseCase refreshWeeksUseCase, RefreshWishesUseCase refreshWishesUseCase) {
    return new RefreshDraftsAfterTimerEndUseCase(refreshDraftsUseCase, refreshHomeUseCase, refreshWeeksUseCase, refreshWishesUseCase);
  }
}
