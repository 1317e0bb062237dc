/*
 * Produces the AppState by delegating to AppModule.provideAppState with a Preferences DataStore
 * taken from its provider. get() resolves the DataStore on each call and routes through the static
 * provideAppState, which rejects a null result so a missing AppState fails at the point where it
 * is provided.
 */
package com.calretix.ember.domain.modules;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppStateFactory implements Factory<AppState> {
  private final AppModule module;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppModule_ProvideAppStateFactory(AppModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppState get() {
    return provideAppState(module, dataStoreProvider.get());
  }

  public static AppModule_ProvideAppStateFactory create(AppModule module,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppModule_ProvideAppStateFactory(module, dataStoreProvider);
  }

  public static AppState provideAppState(AppModule instance, DataStore<Preferences> dataStore) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAppState(dataStore));
  }
}
