/*
 * Builds AppSettingsRouteViewModel for Dagger: it keeps a Provider of AppState, and each get()
 * resolves that provider and passes the result to newInstance, which calls the view model
 * constructor.
 */
package com.calretix.ember.presentation.screens.app_settings;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppSettingsRouteViewModel_Factory implements Factory<AppSettingsRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public AppSettingsRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public AppSettingsRouteViewModel get() {
    // The provider is read on every call rather than at construction, so each call yields a new
    // view model.
    return newInstance(appStateProvider.get());
  }

  public static AppSettingsRouteViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new AppSettingsRouteViewModel_Factory(appStateProvider);
  }

  /**
   * Lets a caller that already holds an AppState build the view model without any provider.
   */
  public static AppSettingsRouteViewModel newInstance(AppState appState) {
    return new AppSettingsRouteViewModel(appState);
  }
}
