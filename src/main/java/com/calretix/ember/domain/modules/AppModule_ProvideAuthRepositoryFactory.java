/*
 * Produces the AuthRepository by calling AppModule.provideAuthRepository with three dependencies:
 * the application Context, the AppState and the SecureCredentialStorage. The four fields are set
 * once in the constructor; get() asks each provider for its value and forwards them, with the
 * module, to the static provideAuthRepository, which rejects null.
 */
package com.calretix.ember.domain.modules;

import android.content.Context;

import com.calretix.ember.data.repositories.auth.AuthRepository;
import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.services.SecureCredentialStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthRepositoryFactory implements Factory<AuthRepository> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  private final Provider<AppState> appStateProvider;

  private final Provider<SecureCredentialStorage> credentialStorageProvider;

  public AppModule_ProvideAuthRepositoryFactory(AppModule module, Provider<Context> appProvider,
      Provider<AppState> appStateProvider,
      Provider<SecureCredentialStorage> credentialStorageProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.appStateProvider = appStateProvider;
    this.credentialStorageProvider = credentialStorageProvider;
  }

  @Override
  public AuthRepository get() {
    // Java evaluates arguments left to right, so the Context, AppState and SecureCredentialStorage
    // providers are invoked in that order on every call.
    return provideAuthRepository(module, appProvider.get(), appStateProvider.get(), credentialStorageProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(AppModule module,
      Provider<Context> appProvider, Provider<AppState> appStateProvider,
      Provider<SecureCredentialStorage> credentialStorageProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(module, appProvider, appStateProvider, credentialStorageProvider);
  }

  public static AuthRepository provideAuthRepository(AppModule instance, Context app,
      AppState appState, SecureCredentialStorage credentialStorage) {
    // A null from the module method raises NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRepository(app, appState, credentialStorage));
  }
}
