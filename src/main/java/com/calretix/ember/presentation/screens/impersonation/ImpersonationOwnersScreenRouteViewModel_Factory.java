/*
 * Builds ImpersonationOwnersScreenRouteViewModel objects for Dagger from six providers:
 * GetOwnersUseCase, ImpersonateUserUseCase, EMNotificationPresenter, AppState,
 * RefreshUserStateUseCase and UpdateUserDevicesUseCase. The constructor and create() only store
 * these providers. Each get() resolves the first five at once and wraps the sixth in a Lazy. It
 * then passes them to newInstance, which calls the view model constructor in the same argument
 * order. newInstance is also public, so a caller holding ready-made objects can build the view
 * model without providers.
 */
package com.calretix.ember.presentation.screens.impersonation;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.admin.GetOwnersUseCase;
import com.calretix.ember.domain.use_cases.admin.ImpersonateUserUseCase;
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase;
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase;
import com.calretix.ember.presentation.components.EMNotificationPresenter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpersonationOwnersScreenRouteViewModel_Factory implements Factory<ImpersonationOwnersScreenRouteViewModel> {
  /**
   * Each provider is only stored here and is not resolved until get() runs, so creating the
   * factory creates none of the dependencies.
   */
  private final Provider<GetOwnersUseCase> getOwnersUseCaseProvider;

  private final Provider<ImpersonateUserUseCase> impersonateUserUseCaseProvider;

  private final Provider<EMNotificationPresenter> notificationPresenterProvider;

  private final Provider<AppState> appStateProvider;

  private final Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider;

  private final Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider;

  public ImpersonationOwnersScreenRouteViewModel_Factory(
      Provider<GetOwnersUseCase> getOwnersUseCaseProvider,
      Provider<ImpersonateUserUseCase> impersonateUserUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider,
      Provider<AppState> appStateProvider, Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider) {
    this.getOwnersUseCaseProvider = getOwnersUseCaseProvider;
    this.impersonateUserUseCaseProvider = impersonateUserUseCaseProvider;
    this.notificationPresenterProvider = notificationPresenterProvider;
    this.appStateProvider = appStateProvider;
    this.refreshUserStateUseCaseProvider = refreshUserStateUseCaseProvider;
    this.updateUserDevicesUseCaseProvider = updateUserDevicesUseCaseProvider;
  }

  @Override
  public ImpersonationOwnersScreenRouteViewModel get() {
    // DoubleCheck.lazy keeps UpdateUserDevicesUseCase from being obtained here. It is fetched on
    // the first Lazy.get() made through that wrapper, and later calls return the same object. The
    // other five dependencies are fetched on every get().
    return newInstance(getOwnersUseCaseProvider.get(), impersonateUserUseCaseProvider.get(), notificationPresenterProvider.get(), appStateProvider.get(), refreshUserStateUseCaseProvider.get(), DoubleCheck.lazy(updateUserDevicesUseCaseProvider));
  }

  public static ImpersonationOwnersScreenRouteViewModel_Factory create(
      Provider<GetOwnersUseCase> getOwnersUseCaseProvider,
      Provider<ImpersonateUserUseCase> impersonateUserUseCaseProvider,
      Provider<EMNotificationPresenter> notificationPresenterProvider,
      Provider<AppState> appStateProvider, Provider<RefreshUserStateUseCase> refreshUserStateUseCaseProvider,
      Provider<UpdateUserDevicesUseCase> updateUserDevicesUseCaseProvider) {
    return new ImpersonationOwnersScreenRouteViewModel_Factory(getOwnersUseCaseProvider, impersonateUserUseCaseProvider, notificationPresenterProvider, appStateProvider, refreshUserStateUseCaseProvider, updateUserDevicesUseCaseProvider);
  }

  /**
   * The parameters follow the view model constructor's order. The last one is a Lazy, so a caller
   * that builds directly must wrap the use case itself.
   */
  public static ImpersonationOwnersScreenRouteViewModel newInstance(
      GetOwnersUseCase getOwnersUseCase, ImpersonateUserUseCase impersonateUserUseCase,
      EMNotificationPresenter notificationPresenter, AppState appState,
      RefreshUserStateUseCase refreshUserStateUseCase,
      Lazy<UpdateUserDevicesUseCase> updateUserDevicesUseCase) {
    return new ImpersonationOwnersScreenRouteViewModel(getOwnersUseCase, impersonateUserUseCase, notificationPresenter, appState, refreshUserStateUseCase, updateUserDevicesUseCase);
  }
}
