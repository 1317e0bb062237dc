/*
 * Builds ForgotPasswordScreenRouteViewModel objects for Dagger. Its only dependency is
 * RequestPasswordResetUseCase, held as a provider. On each get() call, the provider is resolved
 * once and the result is passed to newInstance, which calls the constructor, so each call returns
 * a new view model.
 */
package com.calretix.ember.presentation.screens.forgot_password;

import com.calretix.ember.domain.use_cases.auth.RequestPasswordResetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordScreenRouteViewModel_Factory implements Factory<ForgotPasswordScreenRouteViewModel> {
  private final Provider<RequestPasswordResetUseCase> requestPasswordResetUseCaseProvider;

  public ForgotPasswordScreenRouteViewModel_Factory(
      Provider<RequestPasswordResetUseCase> requestPasswordResetUseCaseProvider) {
    this.requestPasswordResetUseCaseProvider = requestPasswordResetUseCaseProvider;
  }

  @Override
  public ForgotPasswordScreenRouteViewModel get() {
    // The use case is fetched at this point, not at factory construction, so a failing provider
    // surfaces only here.
    return newInstance(requestPasswordResetUseCaseProvider.get());
  }

  public static ForgotPasswordScreenRouteViewModel_Factory create(
      Provider<RequestPasswordResetUseCase> requestPasswordResetUseCaseProvider) {
    return new ForgotPasswordScreenRouteViewModel_Factory(requestPasswordResetUseCaseProvider);
  }

  /**
   * Direct construction for callers that already have the use case; the argument is not checked
   * here.
   */
  public static ForgotPasswordScreenRouteViewModel newInstance(
      RequestPasswordResetUseCase requestPasswordResetUseCase) {
    return new ForgotPasswordScreenRouteViewModel(requestPasswordResetUseCase);
  }
}
