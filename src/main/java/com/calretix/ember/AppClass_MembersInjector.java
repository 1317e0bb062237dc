/*
 * Fills AppClass's dataStore field from an injected provider. injectMembers pulls one DataStore
 * from the provider on each call and passes it to the static injectDataStore, which writes the
 * field directly.
 */
package com.calretix.ember;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppClass_MembersInjector implements MembersInjector<AppClass> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppClass_MembersInjector(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<AppClass> create(
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppClass_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(AppClass instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  /**
   * Assigns the field directly, so dataStore must remain visible within this package.
   */
  public static void injectDataStore(AppClass instance, DataStore<Preferences> dataStore) {
    instance.dataStore = dataStore;
  }
}
