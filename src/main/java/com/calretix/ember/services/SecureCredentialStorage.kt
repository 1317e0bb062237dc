/*
 * Stores, reads back and clears a single email/password pair, and either value read back may be
 * null.
 */
package com.calretix.ember.services

import kotlin.Pair

interface SecureCredentialStorage {
    fun storeCredentials(
        email: String,
        password: String,
    )

    fun getStoredCredentials(): Pair<String?, String?>

    fun clearCredentials()
}
