/*
 * Chooses the first real screen after the splash. A forced ID-token refresh runs first, then
 * userStartupAndNavigate does user start-up and navigation. A failure there leads to the
 * app-unavailable screen. A failed refresh, or a failed fallback, logs out and opens login.
 */
package com.calretix.ember.presentation.screens.splash

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.calretix.ember.data.repositories.auth.AuthRepository
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase
import com.calretix.ember.presentation.screens.app_unavailable.makeStartAndNavigateToAppUnavailableScreen
import com.calretix.ember.presentation.screens.login.makeStartAndNavigateToLoginScreen
import com.calretix.ember.presentation.screens.user_startup.userStartupAndNavigate
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class SplashScreenRouteViewModel @Inject constructor(
    private val authRepo: AuthRepository,
    private val appState: AppState,
    private val refreshUserStateUseCase: RefreshUserStateUseCase,
    private val updateUserDevicesUseCase: Lazy<UpdateUserDevicesUseCase>,
) : ViewModel() {

    suspend fun makeInitialNavigation(navController: NavController) {
        // A failed token refresh, or a failed fallback to the unavailable screen, logs the user out;
        // a start-up cancelled because the splash left the composition has not failed and stops.
        runCatching {
            authRepo.getIDToken(forceRefresh = true)
            runCatching {
                // runCatching also catches CancellationException, which is why both failure
                // handlers check the coroutine context before navigating.
                userStartupAndNavigate(
                    navController = navController,
                    appState = appState,
                    refreshUserStateUseCase = refreshUserStateUseCase,
                    updateUserDevicesUseCase = updateUserDevicesUseCase.get(),
                )
            }.onFailure {
                // ensureActive throws again when the coroutine was cancelled, so no fallback
                // navigation runs.
                currentCoroutineContext().ensureActive()
                navController.makeStartAndNavigateToAppUnavailableScreen()
            }
        }.onFailure {
            currentCoroutineContext().ensureActive()
            runCatching {
                authRepo.logout()
            }.onSuccess {
                // userState is cleared only if logout succeeded.
                runCatching {
                    appState.userState = null
                }
            }
            // The login navigation runs whether or not logout worked.
            navController.makeStartAndNavigateToLoginScreen()
        }
    }
}
