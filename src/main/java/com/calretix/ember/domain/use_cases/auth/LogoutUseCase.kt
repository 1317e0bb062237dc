/*
 * Signs the user out, clears the shared user state, and can then send navigation back to the login
 * screen.
 */
package com.calretix.ember.domain.use_cases.auth

import androidx.navigation.NavController

import com.calretix.ember.data.repositories.auth.AuthRepository
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.presentation.screens.login.makeStartAndNavigateToLoginScreen

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

data class LogoutUseCase @Inject constructor(
    private val authRepo: AuthRepository,
    private val appState: AppState
) {

    /**
     * runBlocking makes this callable from non-suspending code, but it blocks the calling thread
     * until logout finishes. With no controller, only the state is cleared.
     */
    operator fun invoke(navController: NavController? = null) = runBlocking {
        // Local user state is cleared even if the remote logout fails.
        runCatching {
            authRepo.logout()
        }
        appState.userState = null
        navController?.makeStartAndNavigateToLoginScreen()
    }
}
