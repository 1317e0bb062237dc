/*
 * Gives the non-owner screen access to app-wide state: user state read-only, notification
 * preferences read and write, and logout forwarded to the use case. Both properties delegate to
 * the injected AppState on every access and keep no copy of their own.
 */
package com.calretix.ember.presentation.screens.non_owner

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.calretix.ember.data.models.NotificationPreferences
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.auth.LogoutUseCase
import javax.inject.Inject

data class NonOwnerScreenRouteViewModel @Inject constructor(
    private val logoutUseCase: LogoutUseCase,
    private val appState: AppState
) : ViewModel() {

    fun logout(navController: NavController): Unit? = logoutUseCase(navController)

    val userState: UserState?
        get() = appState.userState

    var notificationPreferences: NotificationPreferences
        get() = appState.notificationPreferences
        set(value) {
            appState.notificationPreferences = value
        }

}
