/*
 * Builds EmberRepositoryImpl objects for the dependency graph from an EmberAPI and an
 * AuthRepository. create wraps the two providers; each get() call then pulls both dependencies
 * from them and hands them to newInstance, the one place the constructor is called.
 */
package com.calretix.ember.data.repositories.ember;

import com.calretix.ember.data.repositories.auth.AuthRepository;
import com.calretix.ember.data.sources.ember_api.EmberAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmberRepositoryImpl_Factory implements Factory<EmberRepositoryImpl> {
  private final Provider<EmberAPI> apiProvider;

  private final Provider<AuthRepository> authRepoProvider;

  public EmberRepositoryImpl_Factory(Provider<EmberAPI> apiProvider,
      Provider<AuthRepository> authRepoProvider) {
    this.apiProvider = apiProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public EmberRepositoryImpl get() {
    // Dependencies are resolved here, at call time, so nothing is fetched when the factory itself
    // is built.
    return newInstance(apiProvider.get(), authRepoProvider.get());
  }

  public static EmberRepositoryImpl_Factory create(Provider<EmberAPI> apiProvider,
      Provider<AuthRepository> authRepoProvider) {
    return new EmberRepositoryImpl_Factory(apiProvider, authRepoProvider);
  }

  public static EmberRepositoryImpl newInstance(EmberAPI api, AuthRepository authRepo) {
    return new EmberRepositoryImpl(api, authRepo);
  }
}
