/*
 * Implements the change-password delegate. It checks the current password against the signed-in
 * user's email from app state, passes the new password straight to the update use case, and sends
 * errors to the notification presenter.
 */
package com.calretix.ember.presentation.screens.change_password

import androidx.lifecycle.ViewModel

import com.calretix.ember.common.ClientError
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.use_cases.auth.CheckPasswordUseCase
import com.calretix.ember.domain.use_cases.user.UpdatePasswordUseCase
import com.calretix.ember.presentation.components.EMNotificationPresenter

import javax.inject.Inject

data class ChangePasswordScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val notifs: EMNotificationPresenter,
    private val checkPasswordUseCase: CheckPasswordUseCase,
    private val updatePasswordUseCase: UpdatePasswordUseCase
) : ViewModel(), ChangePasswordScreenDelegate {

    override suspend fun checkPassword(password: String): Boolean {
        // This throws when no user state or user is loaded, so checkPassword fails with an error
        // instead of returning false.
        val user = this.appState.userState?.user ?: throw Error("User not found")
        return this.checkPasswordUseCase(user.email, password)
    }

    override suspend fun updatePassword(password: String) {
        this.updatePasswordUseCase(password)
    }

    override fun presentError(error: ClientError) {
        this.notifs.show(error = error)
    }
}
