/*
 * Supplies RequestPasswordResetUseCase objects to Dagger. The single AuthRepository provider is
 * read on each get(), and the repository goes straight into the use case constructor via
 * newInstance.
 */
package com.calretix.ember.domain.use_cases.auth;

import com.calretix.ember.data.repositories.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestPasswordResetUseCase_Factory implements Factory<RequestPasswordResetUseCase> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public RequestPasswordResetUseCase_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RequestPasswordResetUseCase get() {
    // No instance is kept between calls, so two calls give two distinct use case objects.
    return newInstance(authRepositoryProvider.get());
  }

  public static RequestPasswordResetUseCase_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new RequestPasswordResetUseCase_Factory(authRepositoryProvider);
  }

  public static RequestPasswordResetUseCase newInstance(AuthRepository authRepository) {
    return new RequestPasswordResetUseCase(authRepository);
  }
}
