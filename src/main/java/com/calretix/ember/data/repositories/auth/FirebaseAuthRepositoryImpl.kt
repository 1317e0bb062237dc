/*
 * Implements AuthRepository as a singleton by forwarding each call to AuthAPI. Most calls go
 * through handleError, which passes AuthAPI exceptions to callers unchanged, while checkPassword
 * turns failures into a Boolean.
 */
package com.calretix.ember.data.repositories.auth

import com.calretix.ember.data.sources.auth_api.AuthAPI

import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class FirebaseAuthRepositoryImpl(
    private val authAPI: AuthAPI
) : AuthRepository {

    /**
     * Awaits fn and returns its value as is; nothing is caught, so any exception from fn
     * propagates to the caller.
     */
    private suspend fun <T> handleError(fn: suspend () -> T): T {
        val result = fn()
        return result
    }
    override suspend fun sendForgotPasswordEmail(email: String) : Unit = handleError<Unit> {
        authAPI.sendForgotPasswordEmail(email)
    }

    override suspend fun logout(): Unit = handleError<Unit> {
        authAPI.logout()
    }

    /**
     * forceRefresh is false unless the caller passes it, because the default is declared on
     * AuthRepository.getIDToken and applies to calls made through that interface.
     */
    override suspend fun getIDToken(forceRefresh: Boolean) = handleError {
        authAPI.getIDToken(forceRefresh)
    }
    override suspend fun checkPassword(email:String, password: String): Boolean {
        // Cancellation and errors (no signed-in user) from authAPI.checkPassword reach the caller,
        // any other exception becomes false, and only a normal return gives true.
        return try {
            val result = authAPI.checkPassword(email, password)
            return true;
        } catch(error: Exception) {
            if (error is CancellationException) throw error
            return false;
        }
    }
    override suspend fun loginWithEmail(email: String, password: String): Unit = handleError<Unit> {
        authAPI.login(email, password)
    }
    override suspend fun loginWithToken(token: String) {
        return authAPI.login(token)
    }

}
