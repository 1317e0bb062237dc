/*
 * Wraps the cleaning-preferences key string as a Dagger Factory. Both get and the static provide
 * return the KeyModule string after a null check.
 */
package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditStayCleaningPreferencesModalRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditStayCleaningPreferencesModalRouteViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditStayCleaningPreferencesModalRouteViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when the holder class first initializes, which happens the first time
   * create is called.
   */
  private static final class InstanceHolder {
    private static final EditStayCleaningPreferencesModalRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditStayCleaningPreferencesModalRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
