/*
 * Hilt-injected view model that passes an email to the password-reset use case; it suspends and
 * catches nothing, so callers supply the coroutine and see any failure.
 */
package com.calretix.ember.presentation.screens.forgot_password

import androidx.lifecycle.ViewModel

import com.calretix.ember.domain.use_cases.auth.RequestPasswordResetUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
data class ForgotPasswordScreenRouteViewModel @Inject constructor(
    private val requestPasswordResetUseCase: RequestPasswordResetUseCase
) : ViewModel() {
    suspend fun sendResetEmail(email: String) {
        requestPasswordResetUseCase(email)
    }
}
