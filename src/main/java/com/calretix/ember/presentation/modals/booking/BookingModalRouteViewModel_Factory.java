/*
 * Creates BookingModalRouteViewModel instances for Dagger. It holds providers for AppState, the
 * create-stay and update-stay use cases, and the notification presenter. get() resolves all four
 * in that order and passes them to the view model constructor via newInstance. create wraps the
 * providers without resolving anything, and newInstance builds the view model from dependencies
 * already at hand.
 */
package com.calretix.ember.presentation.modals.booking;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.stay.CreateStayUseCase;
import com.calretix.ember.domain.use_cases.stay.UpdateStayUseCase;
import com.calretix.ember.presentation.components.EMNotificationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingModalRouteViewModel_Factory implements Factory<BookingModalRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  /**
   * The view model receives both stay use cases, the create one here and the update one below, so
   * both operations are wired in through a single factory.
   */
  private final Provider<CreateStayUseCase> createStayUseCaseProvider;

  private final Provider<UpdateStayUseCase> updateStayUseCaseProvider;

  private final Provider<EMNotificationPresenter> notificationPresenterProvider;

  public BookingModalRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<CreateStayUseCase> createStayUseCaseProvider,
      Provider<UpdateStayUseCase> updateStayUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider) {
    this.appStateProvider = appStateProvider;
    this.createStayUseCaseProvider = createStayUseCaseProvider;
    this.updateStayUseCaseProvider = updateStayUseCaseProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
  }

  @Override
  public BookingModalRouteViewModel get() {
    // Each get() calls the constructor, so every request produces a distinct view model object.
    // All four dependencies are requested from their providers each time.
    return newInstance(appStateProvider.get(), createStayUseCaseProvider.get(), updateStayUseCaseProvider.get(), notificationPresenterProvider.get());
  }

  public static BookingModalRouteViewModel_Factory create(
      Provider<AppState> appStateProvider,
      Provider<CreateStayUseCase> createStayUseCaseProvider,
      Provider<UpdateStayUseCase> updateStayUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider) {
    // Only stores the four providers; no dependency is resolved until get() is called.
    return new BookingModalRouteViewModel_Factory(appStateProvider, createStayUseCaseProvider, updateStayUseCaseProvider, notificationPresenterProvider);
  }

  public static BookingModalRouteViewModel newInstance(AppState appState,
      CreateStayUseCase createStayUseCase, UpdateStayUseCase updateStayUseCase,
      EMNotificationPresenter notificationPresenter) {
    return new BookingModalRouteViewModel(appState, createStayUseCase, updateStayUseCase, notificationPresenter);
  }
}
