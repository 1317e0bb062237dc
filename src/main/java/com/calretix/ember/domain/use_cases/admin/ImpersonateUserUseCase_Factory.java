/*
 * Builds ImpersonateUserUseCase objects by pulling an EmberRepository from the stored provider.
 * get() hands it to newInstance, which is the one place the constructor is called.
 */
package com.calretix.ember.domain.use_cases.admin;

import com.calretix.ember.data.repositories.ember.EmberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpersonateUserUseCase_Factory implements Factory<ImpersonateUserUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  public ImpersonateUserUseCase_Factory(Provider<EmberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ImpersonateUserUseCase get() {
    // A null provider passed to the constructor is not caught there. It shows up here as a
    // NullPointerException on the first get().
    return newInstance(repositoryProvider.get());
  }

  public static ImpersonateUserUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider) {
    return new ImpersonateUserUseCase_Factory(repositoryProvider);
  }

  public static ImpersonateUserUseCase newInstance(EmberRepository repository) {
    return new ImpersonateUserUseCase(repository);
  }
}
