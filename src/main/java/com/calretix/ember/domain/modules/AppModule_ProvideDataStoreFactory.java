/*
 * Supplies the Preferences DataStore by passing the Context from its provider to
 * AppModule.provideDataStore. The Context is resolved only when get() runs, and the static
 * provideDataStore rejects a null result with NullPointerException.
 */
package com.calretix.ember.domain.modules;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvideDataStoreFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // Each call re-enters the module method; whether the same DataStore comes back depends on that
    // method and on how this factory is scoped.
    return provideDataStore(module, appProvider.get());
  }

  public static AppModule_ProvideDataStoreFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvideDataStoreFactory(module, appProvider);
  }

  public static DataStore<Preferences> provideDataStore(AppModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataStore(app));
  }
}
