/*
 * Keeps the credential pair in the EncryptedSharedPreferences file "secure_prefs", with keys
 * encrypted by AES-SIV and values by AES-GCM under a master key. Hilt shares one instance, and
 * every write uses apply, so writes finish asynchronously and a failed write is not reported to
 * the caller.
 */
package com.calretix.ember.services

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.Pair

@Singleton
class SecureCredentialStorageService @Inject constructor(
    @ApplicationContext context: Context
) : SecureCredentialStorage {
    
    /**
     * Creates the Keystore key on first use and returns the same alias on later runs.
     */
    private val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        "secure_prefs",
        masterKeyAlias,
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    override fun storeCredentials(email: String, password: String) {
        sharedPreferences.edit()
            .putString("username", email)
            .putString("password", password)
            .apply()
    }

    /**
     * Both values are null before anything is stored and after clearCredentials.
     */
    override fun getStoredCredentials(): Pair<String?, String?> {
        val username = sharedPreferences.getString("username", null)
        val password = sharedPreferences.getString("password", null)
        return Pair(username, password)
    }

    override fun clearCredentials() {
        // Clears every entry in the file, not only the two credential keys.
        sharedPreferences.edit().clear().apply()
    }
}
