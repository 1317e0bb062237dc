/*
 * Builds UpdatePasswordUseCase objects for Dagger from a single EmberRepository provider, which is
 * read once per get() call and passed to the constructor.
 */
package com.calretix.ember.domain.use_cases.user;

import com.calretix.ember.data.repositories.ember.EmberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePasswordUseCase_Factory implements Factory<UpdatePasswordUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  public UpdatePasswordUseCase_Factory(Provider<EmberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePasswordUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdatePasswordUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider) {
    return new UpdatePasswordUseCase_Factory(repositoryProvider);
  }

  /**
   * Static entry point that builds the use case from an existing repository, bypassing the
   * provider.
   */
  public static UpdatePasswordUseCase newInstance(EmberRepository repository) {
    return new UpdatePasswordUseCase(repository);
  }
}
