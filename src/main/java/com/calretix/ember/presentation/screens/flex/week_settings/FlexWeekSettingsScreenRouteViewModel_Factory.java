/*
 * Builds FlexWeekSettingsScreenRouteViewModel objects for Dagger from four stored providers:
 * AppState and three flex use cases. On each get() call, every provider is resolved once and the
 * values are handed to newInstance, which calls the constructor. create is the static wiring
 * entry, and newInstance serves callers that already hold the dependencies.
 */
package com.calretix.ember.presentation.screens.flex.week_settings;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.flex.DeleteFlexWishUseCase;
import com.calretix.ember.domain.use_cases.flex.UpdateFlexBlockAutoUpgradeUseCase;
import com.calretix.ember.domain.use_cases.flex.UpdateNightSegmentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlexWeekSettingsScreenRouteViewModel_Factory implements Factory<FlexWeekSettingsScreenRouteViewModel> {
  /**
   * Each field is a provider rather than a value, so the dependency is resolved anew on every
   * get() call, and sharing depends on the provider's own scope.
   */
  private final Provider<AppState> appStateProvider;

  private final Provider<DeleteFlexWishUseCase> deleteFlexWishUseCaseProvider;

  private final Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider;

  private final Provider<UpdateFlexBlockAutoUpgradeUseCase> updateFlexBlockAutoUpgradeUseCaseProvider;

  public FlexWeekSettingsScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<DeleteFlexWishUseCase> deleteFlexWishUseCaseProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider,
      Provider<UpdateFlexBlockAutoUpgradeUseCase> updateFlexBlockAutoUpgradeUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.deleteFlexWishUseCaseProvider = deleteFlexWishUseCaseProvider;
    this.updateNightSegmentsUseCaseProvider = updateNightSegmentsUseCaseProvider;
    this.updateFlexBlockAutoUpgradeUseCaseProvider = updateFlexBlockAutoUpgradeUseCaseProvider;
  }

  @Override
  public FlexWeekSettingsScreenRouteViewModel get() {
    // Providers are read left to right in the constructor's parameter order. Reordering the
    // arguments would pass values to the wrong parameters or fail to compile where the types
    // differ. An exception from any provider aborts the build.
    return newInstance(appStateProvider.get(), deleteFlexWishUseCaseProvider.get(), updateNightSegmentsUseCaseProvider.get(), updateFlexBlockAutoUpgradeUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call and is equivalent to the public constructor.
   */
  public static FlexWeekSettingsScreenRouteViewModel_Factory create(Provider<AppState> appStateProvider,
      Provider<DeleteFlexWishUseCase> deleteFlexWishUseCaseProvider,
      Provider<UpdateNightSegmentsUseCase> updateNightSegmentsUseCaseProvider,
      Provider<UpdateFlexBlockAutoUpgradeUseCase> updateFlexBlockAutoUpgradeUseCaseProvider) {
    return new FlexWeekSettingsScreenRouteViewModel_Factory(appStateProvider, deleteFlexWishUseCaseProvider, updateNightSegmentsUseCaseProvider, updateFlexBlockAutoUpgradeUseCaseProvider);
  }

  /**
   * Skips the providers and passes the four arguments straight to the constructor without checking
   * them here.
   */
  public static FlexWeekSettingsScreenRouteViewModel newInstance(AppState appState,
      DeleteFlexWishUseCase deleteFlexWishUseCase,
      UpdateNightSegmentsUseCase updateNightSegmentsUseCase,
      UpdateFlexBlockAutoUpgradeUseCase updateFlexBlockAutoUpgradeUseCase) {
    return new FlexWeekSettingsScreenRouteViewModel(appState, deleteFlexWishUseCase, updateNightSegmentsUseCase, updateFlexBlockAutoUpgradeUseCase);
  }
}
