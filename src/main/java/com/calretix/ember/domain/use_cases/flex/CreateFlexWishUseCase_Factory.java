/*
 * Builds CreateFlexWishUseCase objects from six providers: AppState, EmberRepository, and four
 * refresh use cases. Three of the refresh use cases come from this package, and
 * RefreshBookingAvailabilityConfUseCase comes from the config package. get() reads all six
 * providers in declaration order and passes the values to newInstance, which forwards them in the
 * same order to the constructor.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateFlexWishUseCase_Factory implements Factory<CreateFlexWishUseCase> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EmberRepository> repositoryProvider;

  /**
   * Three of the providers below have plain refresh use case types from the same package, so they
   * need no import.
   */
  private final Provider<RefreshFlexAutoUpgradeHistoryUseCase> refreshFlexAutoUpgradeHistoryUseCaseProvider;

  private final Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider;

  /**
   * When this provider is backed by RefreshBookingAvailabilityConfUseCase_Factory, each read of it
   * also reads an AppState provider and an EmberRepository provider.
   */
  private final Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfUseCaseProvider;

  private final Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider;

  /**
   * The constructor only stores the six providers. Nothing is read from them until get(), so
   * building the factory never builds any dependency.
   */
  public CreateFlexWishUseCase_Factory(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider,
      Provider<RefreshFlexAutoUpgradeHistoryUseCase> refreshFlexAutoUpgradeHistoryUseCaseProvider,
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider,
      Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfUseCaseProvider,
      Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.repositoryProvider = repositoryProvider;
    this.refreshFlexAutoUpgradeHistoryUseCaseProvider = refreshFlexAutoUpgradeHistoryUseCaseProvider;
    this.refreshWeeksUseCaseProvider = refreshWeeksUseCaseProvider;
    this.refreshBookingAvailabilityConfUseCaseProvider = refreshBookingAvailabilityConfUseCaseProvider;
    this.refreshDraftsUseCaseProvider = refreshDraftsUseCaseProvider;
  }

  @Override
  public CreateFlexWishUseCase get() {
    // Example: one call makes six provider reads, in order: appState, repository, flex history,
    // weeks, booking availability, drafts. It then constructs exactly one use case.
    return newInstance(appStateProvider.get(), repositoryProvider.get(), refreshFlexAutoUpgradeHistoryUseCaseProvider.get(), refreshWeeksUseCaseProvider.get(), refreshBookingAvailabilityConfUseCaseProvider.get(), refreshDraftsUseCaseProvider.get());
  }

  /**
   * Creates a new factory each time and does the same as calling the constructor with the same six
   * providers.
   */
  public static CreateFlexWishUseCase_Factory create(Provider<AppState> appStateProvider,
      Provider<EmberRepository> repositoryProvider,
      Provider<RefreshFlexAutoUpgradeHistoryUseCase> refreshFlexAutoUpgradeHistoryUseCaseProvider,
      Provider<RefreshWeeksUseCase> refreshWeeksUseCaseProvider,
      Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfUseCaseProvider,
      Provider<RefreshDraftsUseCase> refreshDraftsUseCaseProvider) {
    return new CreateFlexWishUseCase_Factory(appStateProvider, repositoryProvider, refreshFlexAutoUpgradeHistoryUseCaseProvider, refreshWeeksUseCaseProvider, refreshBookingAvailabilityConfUseCaseProvider, refreshDraftsUseCaseProvider);
  }

  /**
   * Here the booking availability parameter is named refreshBookingAvailability, but its type is
   * RefreshBookingAvailabilityConfUseCase. The argument order must match the constructor.
   */
  public static CreateFlexWishUseCase newInstance(AppState appState, EmberRepository repository,
      RefreshFlexAutoUpgradeHistoryUseCase refreshFlexAutoUpgradeHistory,
      RefreshWeeksUseCase refreshWeeks,
      RefreshBookingAvailabilityConfUseCase refreshBookingAvailability,
      RefreshDraftsUseCase refreshDraftsUseCase) {
    return new CreateFlexWishUseCase(appState, repository, refreshFlexAutoUpgradeHistory, refreshWeeks, refreshBookingAvailability, refreshDraftsUseCase);
  }
}
