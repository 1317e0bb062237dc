package com.calretix.ember.data.sources.auth_api

/**
 * Interface providing methods for user authentication.
 */
interface AuthAPI {
	/**
	 * Logs in with an email and password.
	 *
	 * @param email    The email to login with.
	 * @param password The password to login with.
	 */
	suspend fun login(email: String, password: String)
	/**
	 * Logs in with a custom ID token.
	 *
	 * @param token The custom ID token to login with.
	 */
	suspend fun login(token: String)
	/**
	 * Logs out the current principal.
	 */
	suspend fun logout()
	/**
	 * Checks if the supplied password matches the password associated with the given email.
	 * Success indicates a match; exceptions are thrown for errors/mismatches.
	 *
	 * @param email EMail to compare the supplied password with.
	 * @param password The password to compare to the given email.
	 */
	suspend fun checkPassword(email: String, password: String): Boolean
	/**
	 * Gets the current principal's ID token, for authenticating with other backend services.
	 *
	 * @return The current principal's ID token.
	 */
	suspend fun getIDToken(forceRefresh: Boolean = false): String

	/**
	 * Sends a reset email to the given email address.
	 *
	 * @param email The email address to send the reset email to.
	 */
	suspend fun sendForgotPasswordEmail(email: String)
}
