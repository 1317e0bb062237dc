/*
 * Creates ChangePasswordScreenRouteViewModel for Dagger from four providers: AppState, an
 * EMNotificationPresenter, a CheckPasswordUseCase and an UpdatePasswordUseCase. The constructor
 * and create() just keep the providers. get() resolves all four and passes them to newInstance,
 * which invokes the view model constructor.
 */
package com.calretix.ember.presentation.screens.change_password;

import com.calretix.ember.domain.state.AppState;
import com.calretix.ember.domain.use_cases.auth.CheckPasswordUseCase;
import com.calretix.ember.domain.use_cases.user.UpdatePasswordUseCase;
import com.calretix.ember.presentation.components.EMNotificationPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordScreenRouteViewModel_Factory implements Factory<ChangePasswordScreenRouteViewModel> {
  private final Provider<AppState> appStateProvider;

  private final Provider<EMNotificationPresenter> notifsProvider;

  private final Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider;

  private final Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider;

  public ChangePasswordScreenRouteViewModel_Factory(Provider<AppState> appStateProvider,
      Provider<EMNotificationPresenter> notifsProvider,
      Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    this.appStateProvider = appStateProvider;
    this.notifsProvider = notifsProvider;
    this.checkPasswordUseCaseProvider = checkPasswordUseCaseProvider;
    this.updatePasswordUseCaseProvider = updatePasswordUseCaseProvider;
  }

  @Override
  public ChangePasswordScreenRouteViewModel get() {
    // Every call asks each provider again and builds a new view model. Arguments go in the order
    // appState, notifs, checkPasswordUseCase, updatePasswordUseCase, which is the order
    // newInstance expects.
    return newInstance(appStateProvider.get(), notifsProvider.get(), checkPasswordUseCaseProvider.get(), updatePasswordUseCaseProvider.get());
  }

  public static ChangePasswordScreenRouteViewModel_Factory create(
      Provider<AppState> appStateProvider, Provider<EMNotificationPresenter> notifsProvider,
      Provider<CheckPasswordUseCase> checkPasswordUseCaseProvider,
      Provider<UpdatePasswordUseCase> updatePasswordUseCaseProvider) {
    return new ChangePasswordScreenRouteViewModel_Factory(appStateProvider, notifsProvider, checkPasswordUseCaseProvider, updatePasswordUseCaseProvider);
  }

  /**
   * Can be called directly with ready dependencies. The parameter order mirrors the view model
   * constructor and must change together with it.
   */
  public static ChangePasswordScreenRouteViewModel newInstance(AppState appState,
      EMNotificationPresenter notifs, CheckPasswordUseCase checkPasswordUseCase,
      UpdatePasswordUseCase updatePasswordUseCase) {
    return new ChangePasswordScreenRouteViewModel(appState, notifs, checkPasswordUseCase, updatePasswordUseCase);
  }
}
