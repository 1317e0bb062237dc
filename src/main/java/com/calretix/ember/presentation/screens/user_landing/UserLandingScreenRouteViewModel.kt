/*
 * Gives the user landing screen access to the shared AppState's user and notification data, and
 * hands refresh and logout work to injected use cases. The ViewModel keeps no state of its own:
 * every property reads or writes AppState on each access, so the next read reflects changes made
 * elsewhere.
 */
package com.calretix.ember.presentation.screens.user_landing

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.calretix.ember.data.models.NotificationPreferences
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.auth.LogoutUseCase
import com.calretix.ember.domain.use_cases.flex.RefreshDraftsAfterTimerEndUseCase
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase
import javax.inject.Inject

data class UserLandingScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val refreshUserStateUseCase: RefreshUserStateUseCase,
    private val refreshDraftsAfterTimerEndUseCase: RefreshDraftsAfterTimerEndUseCase,
    private val logOutUseCase: LogoutUseCase
) : ViewModel() {

    val userState: UserState?
        get() = appState.userState

    /**
     * Setting this replaces the preferences held in AppState, not a local copy.
     */
    var notificationPreferences: NotificationPreferences
        get() = appState.notificationPreferences
        set(value) {
            appState.notificationPreferences = value
        }

    suspend fun refreshUserState() {
        refreshUserStateUseCase()
    }

    // The use case's first parameter is left at its default
    suspend fun refreshDraftsAfterTimerEnd(homeID: Int, year: Int) = refreshDraftsAfterTimerEndUseCase(
        homeID = homeID,
        year = year
    )

    /**
     * Navigation is left to the use case, which receives the caller's controller.
     */
    fun logOut(navController: NavController) = logOutUseCase(navController)
}
