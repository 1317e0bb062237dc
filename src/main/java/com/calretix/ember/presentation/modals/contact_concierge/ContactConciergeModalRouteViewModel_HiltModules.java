/*
 * Registers ContactConciergeModalRouteViewModel with Dagger under its fully qualified class name.
 * BindsModule binds the view model into a ViewModel map under that string key, and KeyModule adds
 * the same string to a set of keys. Both modules have private constructors, so Dagger uses only
 * their annotated abstract or static members.
 */
package com.calretix.ember.presentation.modals.contact_concierge;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContactConciergeModalRouteViewModel_HiltModules {
  private ContactConciergeModalRouteViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.calretix.ember.presentation.modals.contact_concierge.ContactConciergeModalRouteViewModel")
    public abstract ViewModel binds(ContactConciergeModalRouteViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.calretix.ember.presentation.modals.contact_concierge.ContactConciergeModalRouteViewModel";
    }
  }
}
