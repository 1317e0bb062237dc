/*
 * Screen-level view model that hands a refresh of the user's state and a log-out request to
 * injected use cases. It also exposes its notification presenter publicly so the screen can show
 * messages.
 */
package com.calretix.ember.presentation.screens.app_unavailable

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController

import com.calretix.ember.domain.use_cases.auth.LogoutUseCase
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase
import com.calretix.ember.presentation.components.EMNotificationPresenter

import javax.inject.Inject

class AppUnavailableScreenRouteViewModel @Inject constructor(
    private val refreshUserStateUseCase: RefreshUserStateUseCase,
    private val logOutUseCase: LogoutUseCase,
    val notificationPresenter: EMNotificationPresenter
) : ViewModel() {

    /**
     * This suspends, so callers must launch it from a coroutine; it returns once the refresh use
     * case completes.
     */
    suspend fun refresh() {
        refreshUserStateUseCase()
    }

    fun logOut(navController: NavController) = logOutUseCase(navController)
}
