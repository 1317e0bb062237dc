/*
 * Builds RefreshBookingAvailabilityConfUseCase objects from an AppState provider and an
 * EmberRepository provider. get() reads both providers and passes the results to newInstance. Here
 * the state comes first, unlike the other factories shown.
 */
package com.calretix.ember.domain.use_cases.config;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshBookingAvailabilityConfUseCase_Factory implements Factory<RefreshBookingAvailabilityConfUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repositoryProvider;

  public RefreshBookingAvailabilityConfUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider) {
    this.appStateProvider = appStateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshBookingAvailabilityConfUseCase get() {
    // The AppState provider is queried before the repository provider, following Java's
    // left-to-right argument order.
    return newInstance(appStateProvider.get(), repositoryProvider.get());
  }

  /**
   * The two providers have different types, so passing them in the wrong order fails to compile
   * rather than mixing them up.
   */
  public static RefreshBookingAvailabilityConfUseCase_Factory create(
      Provider<AppState> appStateProvider, Provider<EmberRepository> repositoryProvider) {
    return new RefreshBookingAvailabilityConfUseCase_Factory(appStateProvider, repositoryProvider);
  }

  public static RefreshBookingAvailabilityConfUseCase newInstance(AppState appState,
      EmberRepository repository) {
    return new RefreshBookingAvailabilityConfUseCase(appState, repository);
  }
}
