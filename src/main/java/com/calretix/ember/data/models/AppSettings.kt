/*
 * Stores AppSettings in a Preferences DataStore as four entries, one per field, with the auth
 * config kept by its enum name. Reading and writing both block the calling thread with runBlocking
 * until the store answers. The reader fills each field on its own, falling back to the no-argument
 * defaults, so a store that was never written yields the production settings.
 */
package com.calretix.ember.data.models

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.calretix.ember.common.Constants
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Where the app's backends are and how it signs in. The no-argument form holds the production
 * values.
 */
data class AppSettings(
    val baseURL: String = Constants.PROD_BASE_URL,
    val baseURLv2: String = Constants.PROD_BASE_URL_V2,
    val authConfig: AuthConfig = AuthConfig.PRODUCTION,
    val debugMode: Boolean = false,
)

/**
 * These names are the keys held in the store, so renaming one leaves its old value unread and that
 * field back at its default.
 */
private val BASE_URL_KEY = stringPreferencesKey("BASE_URL_KEY")
private val BASE_URL_V2_KEY = stringPreferencesKey("BASE_URL_V2_KEY")
private val AUTH_CONFIG_KEY = stringPreferencesKey("AUTH_CONFIG_KEY")
private val DEBUG_MODE_KEY = booleanPreferencesKey("DEBUG_MODE_KEY")

fun DataStore<Preferences>.getAppSettings(): AppSettings {
    // Blocks the caller until the stored data is read. A missing key keeps the production value.
    return runBlocking {
        // first() takes one snapshot of the store, so all four fields come from the same read.
        val preferences = data.first()
        val defaults = AppSettings()
        // A stored auth config name that matches no AuthConfig entry falls back to PRODUCTION,
        // just as a missing one does.
        AppSettings(
            baseURL = preferences[BASE_URL_KEY] ?: defaults.baseURL,
            baseURLv2 = preferences[BASE_URL_V2_KEY] ?: defaults.baseURLv2,
            authConfig = preferences[AUTH_CONFIG_KEY]
                ?.let { name -> AuthConfig.entries.firstOrNull { it.name == name } }
                ?: defaults.authConfig,
            debugMode = preferences[DEBUG_MODE_KEY] ?: defaults.debugMode,
        )
    }
}

/**
 * Without this name, both functions would compile to the same static getAppSettings(DataStore) in
 * one file class and clash.
 */
@JvmName("getAppSettingsOf")
fun getAppSettings(dataStore: DataStore<Preferences>): AppSettings = dataStore.getAppSettings()

fun DataStore<Preferences>.setAppSettings(value: AppSettings) {
    runBlocking {
        // edit applies the four writes as one change, so a reader sees the old settings or the new
        // ones, never a mix.
        edit { preferences ->
            preferences[BASE_URL_KEY] = value.baseURL
            preferences[BASE_URL_V2_KEY] = value.baseURLv2
            preferences[AUTH_CONFIG_KEY] = value.authConfig.name
            preferences[DEBUG_MODE_KEY] = value.debugMode
        }
    }
}
