/*
 * Backs the owner-selection step of admin impersonation. It loads the owners of one home through a
 * use case and, once an owner is chosen, switches the session to that user. It then runs the
 * shared startup routine, which refreshes user state, updates devices and navigates on. Startup
 * runs only after impersonation returns without throwing, so a failed switch never navigates.
 */
package com.calretix.ember.presentation.screens.impersonation

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.calretix.ember.common.ClientError
import com.calretix.ember.data.models.User
import com.calretix.ember.data.models.admin.Owners
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.admin.GetOwnersUseCase
import com.calretix.ember.domain.use_cases.admin.ImpersonateUserUseCase
import com.calretix.ember.domain.use_cases.user.RefreshUserStateUseCase
import com.calretix.ember.domain.use_cases.user.UpdateUserDevicesUseCase
import com.calretix.ember.presentation.components.EMNotificationPresenter
import com.calretix.ember.presentation.screens.user_startup.userStartupAndNavigate
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

@HiltViewModel
data class ImpersonationOwnersScreenRouteViewModel @Inject constructor(
    private val getOwnersUseCase: GetOwnersUseCase,
    private val impersonateUserUseCase: ImpersonateUserUseCase,
    private val notificationPresenter: EMNotificationPresenter,
    private val appState: AppState,
    private val refreshUserStateUseCase: RefreshUserStateUseCase,
    private val updateUserDevicesUseCase: Lazy<UpdateUserDevicesUseCase>
) : ViewModel() {
    /**
     * Read from appState on every access, so it reflects whatever impersonation changes, and is
     * null whenever the app holds no user state.
     */
    val userState: UserState?
        get() = appState.userState

    /**
     * Passes the home id straight to the use case, so any error it throws reaches the caller,
     * unlike impersonate, which reports errors itself.
     */
    suspend fun getOwners(homeID: Int): List<Owners> {
        return getOwnersUseCase(homeID)
    }

    /**
     * Any failure, whether from impersonation or from startup, is shown as a notification and
     * never rethrown to the caller; a cancellation is passed on.
     */
    suspend fun impersonate(user: User, navController: NavController) {
        try {
            impersonateUserUseCase(user)
            // The devices use case is only obtained from the Lazy here, so it is created on first
            // use rather than when the view model is built.
            userStartupAndNavigate(
                navController,
                appState,
                refreshUserStateUseCase,
                updateUserDevicesUseCase.get(),
            )
        } catch (error: CancellationException) {
            // Rethrown so that coroutine cancellation is not caught by the broad Throwable handler
            // below and shown as an error.
            throw error
        } catch (error: Throwable) {
            // Non-client errors are wrapped in a generic message for the user
            notificationPresenter.show(
                error = error as? ClientError ?: ClientError(
                    title = "Oops, something went wrong",
                    body = "Something went wrong while trying to impersonate. Please try again.",
                    cause = error
                )
            )
        }
    }
}
