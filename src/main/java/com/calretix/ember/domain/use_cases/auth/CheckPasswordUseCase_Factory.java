/*
 * Supplies CheckPasswordUseCase objects. get() asks the held AuthRepository provider for a
 * repository and constructs the use case with it through newInstance.
 */
package com.calretix.ember.domain.use_cases.auth;

import com.calretix.ember.data.repositories.auth.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckPasswordUseCase_Factory implements Factory<CheckPasswordUseCase> {
  private final Provider<AuthRepository> authProvider;

  public CheckPasswordUseCase_Factory(Provider<AuthRepository> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public CheckPasswordUseCase get() {
    // The repository is fetched anew on each call, and a fresh use case is returned every time.
    return newInstance(authProvider.get());
  }

  public static CheckPasswordUseCase_Factory create(Provider<AuthRepository> authProvider) {
    return new CheckPasswordUseCase_Factory(authProvider);
  }

  public static CheckPasswordUseCase newInstance(AuthRepository auth) {
    return new CheckPasswordUseCase(auth);
  }
}
