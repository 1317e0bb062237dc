/*
 * Builds RefreshDataOnBlockSettingChangeUseCase objects from two providers, for
 * RefreshDraftsUseCase and RefreshWishesUseCase. Both live in this package, so no imports are
 * needed. get() reads the drafts provider, then the wishes provider, and passes both to
 * newInstance.
 */
package com.calretix.ember.domain.use_cases.flex;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshDataOnBlockSettingChangeUseCase_Factory implements Factory<RefreshDataOnBlockSettingChangeUseCase> {
  private final Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider;

  /**
   * The wish refresh use case is also a dependency of RefreshDataOnDraftChangeUseCase and
   * FinalizeDraftUseCase. Whether one instance serves all of them depends on the provider.
   */
  private final Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider;

  public RefreshDataOnBlockSettingChangeUseCase_Factory(
      Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider) {
    this.refreshDraftsUseCaseProvider = refreshDraftsUseCaseProvider;
    this.refreshWishesUseCaseProvider = refreshWishesUseCaseProvider;
  }

  @Override
  public RefreshDataOnBlockSettingChangeUseCase get() {
    // Java's left-to-right argument order means the drafts provider is read before the wishes
    // provider on each call.
    return newInstance(refreshDraftsUseCaseProvider.get(), refreshWishesUseCaseProvider.get());
  }

  public static RefreshDataOnBlockSettingChangeUseCase_Factory create(
      Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider) {
    return new RefreshDataOnBlockSettingChangeUseCase_Factory(refreshDraftsUseCaseProvider, refreshWishesUseCaseProvider);
  }

  /**
   * Takes the two use case objects in constructor order: drafts, then wishes.
   */
  public static RefreshDataOnBlockSettingChangeUseCase newInstance(
      RefreshDraftsUseCase refreshDrafts, RefreshWishesUseCase refreshWishes) {
    return new RefreshDataOnBlockSettingChangeUseCase(refreshDrafts, refreshWishes);
  }
}
