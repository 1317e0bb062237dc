/*
 * Keeps a single flag in a Preferences DataStore: whether the user dismissed the app's
 * notification permission prompt. It uses that flag, the OS version and the current grant state to
 * decide how to request the permission. Reads and writes block the calling thread until DataStore
 * finishes.
 */
package com.calretix.ember.data.models

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * What the app keeps about the notification permission prompt.
 */
data class NotificationPreferences(
    val hasDismissedPrompt: Boolean = false,
)

/**
 * How the app asks for the notification permission: its own prompt first, the system request
 * directly, or not at all.
 */
enum class NotificationPermissionExperience {
    SHOW_PROMPT,
    REQUEST_PERMISSION,
    NONE,
}

/**
 * The stored key string differs from the constant name, and renaming it would orphan flags already
 * saved.
 */
private val HAS_DISMISSED_PROMPT_KEY = booleanPreferencesKey("HAS_DISMISSED_NOTIFICATIONS_PERMISSIONS_PROMPT_KEY")

fun DataStore<Preferences>.getNotificationPreferences(): NotificationPreferences {
    return runBlocking {
        val preferences = data.first()
        // A missing key, as on first launch, reads as false, so the prompt can still appear.
        val hasDismissedPrompt = preferences[HAS_DISMISSED_PROMPT_KEY] ?: false
        NotificationPreferences(hasDismissedPrompt = hasDismissedPrompt)
    }
}

fun DataStore<Preferences>.setNotificationPreferences(value: NotificationPreferences) {
    return runBlocking {
        // edit suspends until the change is persisted, and runBlocking holds the caller until
        // then.
        edit { preferences ->
            preferences[HAS_DISMISSED_PROMPT_KEY] = value.hasDismissedPrompt
        }
    }
}

fun NotificationPreferences.permissionExperience (context: Context): NotificationPermissionExperience {
    // Below Android 13, POST_NOTIFICATIONS is not a runtime permission, so nothing is requested.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        return NotificationPermissionExperience.NONE
    }

    if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)) {
        return NotificationPermissionExperience.NONE
    }

    if (hasDismissedPrompt) {
        return NotificationPermissionExperience.NONE
    }

    // A non-Activity context throws ClassCastException here. A true rationale means the user
    // denied the permission before, so the app's own prompt comes first.
    if (ActivityCompat.shouldShowRequestPermissionRationale(context as Activity, Manifest.permission.POST_NOTIFICATIONS)) {
        return NotificationPermissionExperience.SHOW_PROMPT
    }

    return NotificationPermissionExperience.REQUEST_PERMISSION
}
