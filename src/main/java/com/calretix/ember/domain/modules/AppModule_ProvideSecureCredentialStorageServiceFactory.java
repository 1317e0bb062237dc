/*
 * Supplies the SecureCredentialStorage by passing a Context to
 * AppModule.provideSecureCredentialStorageService. The Context comes from a provider read on each
 * get() call, and the static helper rejects a null result; the storage type it yields is one of
 * the inputs the AuthRepository factory asks for.
 */
package com.calretix.ember.domain.modules;

import android.content.Context;

import com.calretix.ember.services.SecureCredentialStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSecureCredentialStorageServiceFactory implements Factory<SecureCredentialStorage> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSecureCredentialStorageServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SecureCredentialStorage get() {
    // Resolving the Context here rather than in the constructor defers it until storage is first
    // requested.
    return provideSecureCredentialStorageService(module, contextProvider.get());
  }

  public static AppModule_ProvideSecureCredentialStorageServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideSecureCredentialStorageServiceFactory(module, contextProvider);
  }

  public static SecureCredentialStorage provideSecureCredentialStorageService(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSecureCredentialStorageService(context));
  }
}
