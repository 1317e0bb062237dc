/*
 * Builds ContactConciergeModalRouteViewModel instances for Dagger from a single AppState provider.
 * get reads the provider on every call and passes the value to newInstance, which is the plain
 * constructor call. create is the static way to wrap a provider in this factory.
 */
package com.calretix.ember.presentation.modals.contact_concierge;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactConciergeModalRouteViewModel_Factory implements Factory<ContactConciergeModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public ContactConciergeModalRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public ContactConciergeModalRouteViewModel get() {
    return newInstance(appStateProvider.get());
  }

  public static ContactConciergeModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider) {
    return new ContactConciergeModalRouteViewModel_Factory(appStateProvider);
  }

  public static ContactConciergeModalRouteViewModel newInstance(AppState appState) {
    return new ContactConciergeModalRouteViewModel(appState);
  }
}
