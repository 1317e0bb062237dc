/*
 * Logs in by forwarding the email and password to the auth repository; it returns Unit, so failure
 * reaches callers only as a thrown exception.
 */
package com.calretix.ember.domain.use_cases.auth

import com.calretix.ember.data.repositories.auth.AuthRepository

import javax.inject.Inject

class LoginUseCase @Inject constructor(private val authRepository: AuthRepository) {

    suspend operator fun invoke(
        email: String,
        password: String
    ) {
        authRepository.loginWithEmail(
            email = email,
            password = password
        )
    }
}
