/*
 * Supplies GetOwnersUseCase objects to Dagger. get() takes an EmberRepository from the held
 * provider and passes it through newInstance to the use case constructor.
 */
package com.calretix.ember.domain.use_cases.admin;

import com.calretix.ember.data.repositories.ember.EmberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOwnersUseCase_Factory implements Factory<GetOwnersUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  public GetOwnersUseCase_Factory(Provider<EmberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOwnersUseCase get() {
    // Every call builds a new use case, because this factory caches nothing. Any sharing of the
    // repository depends on how its provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetOwnersUseCase_Factory create(Provider<EmberRepository> repositoryProvider) {
    return new GetOwnersUseCase_Factory(repositoryProvider);
  }

  public static GetOwnersUseCase newInstance(EmberRepository repository) {
    return new GetOwnersUseCase(repository);
  }
}
