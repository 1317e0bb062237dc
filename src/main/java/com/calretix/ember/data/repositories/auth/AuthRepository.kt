/*
 * Declares suspending authentication operations: email or token sign-in, password checking,
 * sign-out, ID token retrieval and password-reset emails.
 */
package com.calretix.ember.data.repositories.auth

interface AuthRepository {
    suspend fun loginWithEmail(email: String, password: String)
    suspend fun checkPassword(email: String,password: String) : Boolean
    suspend fun loginWithToken(token: String)
    suspend fun logout()
    suspend fun getIDToken(forceRefresh:Boolean=false): String
    suspend fun sendForgotPasswordEmail(email: String)
}
