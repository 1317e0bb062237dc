/*
 * Supplies UpdateNightSegmentsUseCase instances wired with a repository, the app state and four
 * refresh use cases covering stays, booking availability configuration, wishes and the stay
 * checklist. The factory holds six providers and resolves none of them until get() is called.
 * get() then takes one value from each in a fixed order and passes all six to newInstance, which
 * calls the constructor. Three of the refresh use cases come from other packages imported above,
 * while the wishes refresher is in this package.
 */
package com.calretix.ember.domain.use_cases.flex;

import com.calretix.ember.data.repositories.ember.EmberRepository;
import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.config.RefreshBookingAvailabilityConfUseCase;
import com.calretix.ember.domain.use_cases.stay.RefreshStaysUseCase;
import com.calretix.ember.domain.use_cases.stay_checklist.RefreshStayChecklistUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateNightSegmentsUseCase_Factory implements Factory<UpdateNightSegmentsUseCase> {
  private final Provider<EmberRepository> repositoryProvider;

  private final Provider<AppState> appStateProvider;

  /**
   * The four refresher providers that follow are kept in the order the constructor takes them:
   * stays, booking availability configuration, wishes, stay checklist.
   */
  private final Provider<RefreshStaysUseCase> refreshStaysUseCaseProvider;

  private final Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfUseCaseProvider;

  private final Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider;

  private final Provider<RefreshStayChecklistUseCase> refreshStayChecklistUseCaseProvider;

  public UpdateNightSegmentsUseCase_Factory(Provider<EmberRepository> repositoryProvider,
      Provider<AppState> appStateProvider,
      Provider<RefreshStaysUseCase> refreshStaysUseCaseProvider,
      Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider,
      Provider<RefreshStayChecklistUseCase> refreshStayChecklistUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appStateProvider = appStateProvider;
    this.refreshStaysUseCaseProvider = refreshStaysUseCaseProvider;
    this.refreshBookingAvailabilityConfUseCaseProvider = refreshBookingAvailabilityConfUseCaseProvider;
    this.refreshWishesUseCaseProvider = refreshWishesUseCaseProvider;
    this.refreshStayChecklistUseCaseProvider = refreshStayChecklistUseCaseProvider;
  }

  @Override
  public UpdateNightSegmentsUseCase get() {
    // Six provider lookups per call, repository first and stay checklist refresher last. If any
    // lookup throws, no use case is built and the values resolved before it are dropped.
    return newInstance(repositoryProvider.get(), appStateProvider.get(), refreshStaysUseCaseProvider.get(), refreshBookingAvailabilityConfUseCaseProvider.get(), refreshWishesUseCaseProvider.get(), refreshStayChecklistUseCaseProvider.get());
  }

  public static UpdateNightSegmentsUseCase_Factory create(
      Provider<EmberRepository> repositoryProvider, Provider<AppState> appStateProvider,
      Provider<RefreshStaysUseCase> refreshStaysUseCaseProvider,
      Provider<RefreshBookingAvailabilityConfUseCase> refreshBookingAvailabilityConfUseCaseProvider,
      Provider<RefreshWishesUseCase> refreshWishesUseCaseProvider,
      Provider<RefreshStayChecklistUseCase> refreshStayChecklistUseCaseProvider) {
    return new UpdateNightSegmentsUseCase_Factory(repositoryProvider, appStateProvider, refreshStaysUseCaseProvider, refreshBookingAvailabilityConfUseCaseProvider, refreshWishesUseCaseProvider, refreshStayChecklistUseCaseProvider);
  }

  /**
   * Four refreshers of distinct types follow repository and app state as positional arguments.
   * Because each has its own type, a swapped argument fails to compile rather than wiring the
   * wrong refresher.
   */
  public static UpdateNightSegmentsUseCase newInstance(EmberRepository repository, AppState appState,
      RefreshStaysUseCase refreshStaysUseCase,
      RefreshBookingAvailabilityConfUseCase refreshBookingAvailabilityConfUseCase,
      RefreshWishesUseCase refreshWishesUseCase,
      RefreshStayChecklistUseCase refreshStayChecklistUseCase) {
    return new UpdateNightSegmentsUseCase(repository, appState, refreshStaysUseCase, refreshBookingAvailabilityConfUseCase, refreshWishesUseCase, refreshStayChecklistUseCase);
  }
}
