/*
 * Registers EditStayCleaningPreferencesModalRouteViewModel with Dagger under its fully qualified
 * class name. BindsModule binds it into a ViewModel map keyed by that string, and KeyModule puts
 * the identical string into a set of keys.
 */
package com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditStayCleaningPreferencesModalRouteViewModel_HiltModules {
  private EditStayCleaningPreferencesModalRouteViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key and the KeyModule string are written out separately, so a change to one has to
     * be made to the other as well.
     */
    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.EditStayCleaningPreferencesModalRouteViewModel")
    public abstract ViewModel binds(EditStayCleaningPreferencesModalRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.edit_stay_cleaning_preferences.EditStayCleaningPreferencesModalRouteViewModel";
    }
  }
}
