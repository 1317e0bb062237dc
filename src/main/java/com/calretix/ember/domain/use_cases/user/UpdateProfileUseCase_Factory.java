/*
 * Builds UpdateProfileUseCase objects for Dagger. On each get() call it resolves an
 * EmberRepository and a RefreshUserUseCase from providers and passes both to the constructor
 * through newInstance.
 */
package com.calretix.ember.domain.use_cases.user;

import com.calretix.ember.data.repositories.ember.EmberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileUseCase_Factory implements Factory<UpdateProfileUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  /**
   * Provider for the RefreshUserUseCase handed to the profile use case. It is resolved together
   * with the repository on each get().
   */
  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  public UpdateProfileUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
  }

  @Override
  public UpdateProfileUseCase get() {
    // Resolves the repository first, then the refresh use case, matching the constructor's
    // parameter order.
    return newInstance(repositoryProvider.get(), refreshUserUseCaseProvider.get());
  }

  public static UpdateProfileUseCase_Factory create(Provider<EmberRepository> repositoryProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    return new UpdateProfileUseCase_Factory(repositoryProvider, refreshUserUseCaseProvider);
  }

  public static UpdateProfileUseCase newInstance(EmberRepository repository,
      RefreshUserUseCase refreshUserUseCase) {
    return new UpdateProfileUseCase(repository, refreshUserUseCase);
  }
}
