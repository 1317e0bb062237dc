/*
 * Supplies GetDraftBlockRollbackPreviewUseCase objects by taking an EmberRepository from the held
 * provider on each get(). The repository is passed through newInstance to the use case
 * constructor.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDraftBlockRollbackPreviewUseCase_Factory implements Factory<GetDraftBlockRollbackPreviewUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  public GetDraftBlockRollbackPreviewUseCase_Factory(
      Provider<EmberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDraftBlockRollbackPreviewUseCase get() {
    // Nothing is cached here, so every call returns a new preview use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetDraftBlockRollbackPreviewUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider) {
    return new GetDraftBlockRollbackPreviewUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers that already have a repository build the use case directly.
   */
  public static GetDraftBlockRollbackPreviewUseCase newInstance(EmberRepository repository) {
    return new GetDraftBlockRollbackPreviewUseCase(repository);
  }
}
