/*
 * Supplies RefreshHomesUseCase objects through Dagger's Factory interface, holding one
 * EmberRepository provider and resolving it each time get is called.
 */
package com.calretix.ember.domain.use_cases.home;

import com.calretix.ember.data.repositories.ember.EmberRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshHomesUseCase_Factory implements Factory<RefreshHomesUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  public RefreshHomesUseCase_Factory(Provider<EmberRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshHomesUseCase get() {
    // Every call builds a fresh use case, while whether they share one repository depends on how
    // the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshHomesUseCase_Factory create(Provider<EmberRepository> repositoryProvider) {
    return new RefreshHomesUseCase_Factory(repositoryProvider);
  }

  public static RefreshHomesUseCase newInstance(EmberRepository repository) {
    return new RefreshHomesUseCase(repository);
  }
}
