/*
 * Asks the auth repository to send a forgot-password email to the given address and returns
 * nothing.
 */
package com.calretix.ember.domain.use_cases.auth

import com.calretix.ember.data.repositories.auth.AuthRepository

import javax.inject.Inject

class RequestPasswordResetUseCase @Inject constructor(private val authRepository: AuthRepository) {

    suspend operator fun invoke(email: String) {
        authRepository.sendForgotPasswordEmail(email)
    }
}
