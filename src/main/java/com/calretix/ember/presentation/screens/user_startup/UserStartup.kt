/*
 * Refreshes the user state and devices in that order, then reads appState to send the navigator to
 * either the non-owner screen or the user landing screen.
 */
package com.calretix.ember.presentation.screens.user_startup

import androidx.navigation.NavController
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase
import com.calretix.ember.presentation.screens.non_owner.makeStartAndNavigateToNonOwnerScreen
import com.calretix.ember.presentation.screens.user_landing.makeStartAndNavigateToUserLandingScreen

suspend fun userStartupAndNavigate(
    navController: NavController,
    appState: AppState,
    refreshUserStateUseCase: RefreshUserStateUseCase,
    updateUserDevicesUseCase: UpdateUserDevicesUseCase,
) {
    refreshUserStateUseCase()
    updateUserDevicesUseCase()
    // Only an empty, non-null homes list picks the non-owner screen; a null userState or null
    // homes falls through to the landing screen.
    if (appState.userState?.homes?.isEmpty() == true) {
        navController.makeStartAndNavigateToNonOwnerScreen()
    } else {
        navController.makeStartAndNavigateToUserLandingScreen()
    }
}
