/*
 * Checks an email and password pair through the auth repository and returns whatever that call
 * returns.
 */
package com.calretix.ember.domain.use_cases.auth

import com.calretix.ember.data.repositories.auth.AuthRepository

import javax.inject.Inject

class CheckPasswordUseCase @Inject constructor(private val auth: AuthRepository) {
    suspend operator fun invoke(email: String, password: String) =
        auth.checkPassword(email, password)
}
