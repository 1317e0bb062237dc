/*
 * Runs the login screen's sign-in flow and exposes the state its UI reads. `login` sets the
 * Compose-observed `loading` flag, calls the login use case, then hands off to
 * `userStartupAndNavigate`. Any failure becomes a `ClientError` shown by the notification
 * presenter. Stored credentials and the debug base URL are read on each access from storage and
 * app state.
 */
package com.calretix.ember.presentation.screens.login

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.calretix.ember.common.ClientError
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.auth.LoginUseCase
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.app_settings.navigateToAppSettings
import com.calretix.ember.presentation.screens.user_startup.userStartupAndNavigate
import com.calretix.ember.services.SecureCredentialStorage
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

/**
 * `updateUserDevicesUseCase` is `Lazy`, so it is only resolved by `get()` after the login call
 * succeeds.
 */
data class LoginScreenRouteViewModel @Inject
constructor(
    private val appState: AppState,
    private val notificationPresenter: EMNotificationPresenter,
    private val loginUseCase: LoginUseCase,
    private val refreshUserStateUseCase: RefreshUserStateUseCase,
    private val updateUserDevicesUseCase: Lazy<UpdateUserDevicesUseCase>,
    private val credentialStorage: SecureCredentialStorage
) : ViewModel() {
    // The debug shortcut never changes this flag; only a real login attempt sets it.
    var loading by mutableStateOf(false)

    suspend fun login(navController: NavController, email: String, password: String) {
        // "debug" / "debug" opens the app settings instead of signing in
        if (email == "debug" && password == "debug") {
            navController.navigateToAppSettings()
        } else {
            loading = true
            try {
                // The private overload already turns its failures into "Invalid Credentials"
                // errors. So the generic message below only covers non-`ClientError` failures from
                // the startup step.
                login(email, password)
                userStartupAndNavigate(navController, appState, refreshUserStateUseCase, updateUserDevicesUseCase.get())
            } catch (error: CancellationException) {
                // A cancellation skips the reset after the try block, so it is reset here before
                // rethrowing. Without this the spinner would stay on.
                loading = false
                throw error
            } catch (error: Throwable) {
                notificationPresenter.show(
                    error = (error as? ClientError) ?: ClientError(
                        "Oops, something went wrong",
                        "Something went wrong while trying to login. Please try again.",
                        cause = error
                    )
                )
            }
            // Reached after success and after any failure, because the last catch above takes
            // every other Throwable; a cancellation resets loading and is passed on.
            loading = false
        }
    }

    // Cancellation passes through unchanged, so it is never reported as wrong credentials. An
    // existing `ClientError` is kept as is.
    private suspend fun login(userName: String, password: String) {
        try {
            loginUseCase(userName, password)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            throw (error as? ClientError) ?: ClientError(
                "Invalid Credentials",
                "The email or password you have entered was incorrect, please try again.",
                cause = error
            )
        }
    }

    // Goes to the same screen as the debug/debug credentials.
    fun openDebugMenu(navController: NavController) {
        navController.navigateToAppSettings()
    }

    // Returns the configured base URL only while debug mode is on, otherwise null.
    val debug: String? get() = if (appState.appSettings.debugMode) appState.appSettings.baseURL else null

    // Each read calls `getStoredCredentials()` again. The pair's first element is the email and
    // the second the password.
    val storedEmail: String? get() = credentialStorage.getStoredCredentials().first

    val storedPassword: String? get() = credentialStorage.getStoredCredentials().second
}
