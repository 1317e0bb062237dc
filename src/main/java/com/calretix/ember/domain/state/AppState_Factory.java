/*
 * Builds AppState objects from a DataStore of Preferences. Each get() asks the held provider for
 * the store and passes it to newInstance, which calls the AppState constructor.
 */
package com.calretix.ember.domain.state;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppState_Factory implements Factory<AppState> {
  /**
   * This provider is asked again on every get(). The provider alone decides whether the same store
   * comes back each time.
   */
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppState_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppState get() {
    return newInstance(dataStoreProvider.get());
  }

  public static AppState_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppState_Factory(dataStoreProvider);
  }

  public static AppState newInstance(DataStore<Preferences> dataStore) {
    return new AppState(dataStore);
  }
}
