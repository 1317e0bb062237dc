/*
 * Supplies FlexDraftStartModalRouteViewModel to Dagger. Create stores an AppState provider, get
 * asks that provider for an AppState on each call, and newInstance passes it to the view model's
 * constructor.
 */
package com.calretix.ember.presentation.modals.flex.draft_start;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexDraftStartModalRouteViewModel_Factory implements Factory<FlexDraftStartModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public FlexDraftStartModalRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public FlexDraftStartModalRouteViewModel get() {
    // A new view model comes back on every call, while the AppState it gets is whatever the
    // provider returns at that moment.
    return newInstance(appStateProvider.get());
  }

  public static FlexDraftStartModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider) {
    return new FlexDraftStartModalRouteViewModel_Factory(appStateProvider);
  }

  public static FlexDraftStartModalRouteViewModel newInstance(AppState appState) {
    return new FlexDraftStartModalRouteViewModel(appState);
  }
}
