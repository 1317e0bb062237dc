/*
 * Exposes the current user and the debug-mode setting as live reads of the shared AppState, and
 * forwards logout with the caller's NavController to LogoutUseCase.
 */
package com.calretix.ember.presentation.screens.user_menu

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.calretix.ember.data.models.User
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.auth.LogoutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
data class UserMenuScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val logOutUseCase: LogoutUseCase,
) : ViewModel() {

    /**
     * Null when either userState or its user is null.
     */
    val user: User? get() = appState.userState?.user

    var debugMode: Boolean
        get() = appState.appSettings.debugMode
        set(value) {
            // Assigns a copied settings object rather than mutating the existing one.
            appState.appSettings = appState.appSettings.copy(debugMode = value)
        }

    fun logout(navController: NavController) = logOutUseCase.invoke(navController)
}
