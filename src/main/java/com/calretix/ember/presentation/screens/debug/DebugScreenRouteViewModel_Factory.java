/*
 * Supplies DebugScreenRouteViewModel instances to Dagger. Each get call asks the stored AppState
 * provider for a value and passes it to newInstance, so every call builds a new view model.
 */
package com.calretix.ember.presentation.screens.debug;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugScreenRouteViewModel_Factory implements Factory<DebugScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public DebugScreenRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public DebugScreenRouteViewModel get() {
    return newInstance(appStateProvider.get());
  }

  public static DebugScreenRouteViewModel_Factory create(Provider<AppState> appStateProvider) {
    return new DebugScreenRouteViewModel_Factory(appStateProvider);
  }

  /**
   * Builds the view model directly from an AppState already in hand, without going through a
   * provider.
   */
  public static DebugScreenRouteViewModel newInstance(AppState appState) {
    return new DebugScreenRouteViewModel(appState);
  }
}
