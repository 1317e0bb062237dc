/*
 * Supplies FlexDraftLearnMoreModalRouteViewModel to Dagger. The static create wraps an AppState
 * provider in a factory, and each get then pulls an AppState from that provider and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.calretix.ember.presentation.modals.flex.draft_learn_more;

import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexDraftLearnMoreModalRouteViewModel_Factory implements Factory<FlexDraftLearnMoreModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  public FlexDraftLearnMoreModalRouteViewModel_Factory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public FlexDraftLearnMoreModalRouteViewModel get() {
    // The provider is asked on every call, so whether views share one AppState depends on how
    // AppState is bound, not on this factory.
    return newInstance(appStateProvider.get());
  }

  public static FlexDraftLearnMoreModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider) {
    return new FlexDraftLearnMoreModalRouteViewModel_Factory(appStateProvider);
  }

  /**
   * Builds the view model directly from a ready AppState, without any provider.
   */
  public static FlexDraftLearnMoreModalRouteViewModel newInstance(AppState appState) {
    return new FlexDraftLearnMoreModalRouteViewModel(appState);
  }
}
