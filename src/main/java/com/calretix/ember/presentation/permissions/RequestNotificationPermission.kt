/*
 * Asks for the notification-posting permission once and passes the result to the optional
 * callback. On versions below API 33 it reports true without prompting. Otherwise the system
 * request's result reaches the callback through the launcher.
 */
package com.calretix.ember.presentation.permissions

import android.Manifest
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun RequestNotificationPermission(onComplete: ((Boolean) -> Unit)? = null) {
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { setting -> onComplete?.let { it(setting) } }
    )

    // Keyed on Unit, so the request runs only on first composition, not on each recomposition.
    LaunchedEffect(Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // No action required as permission is granted at install time. Just complete.
            onComplete?.let { it(true) }
            return@LaunchedEffect
        }

        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}
