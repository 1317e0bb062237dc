/*
 * Shows a notification permission card while the shared state is SHOW_PROMPT, and starts the
 * permission request once it becomes REQUEST_PERMISSION. The lambda given to the card writes
 * REQUEST_PERMISSION, which both hides the card with its exit animation and brings in the request
 * on recomposition.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calretix.ember.data.models.NotificationPermissionExperience
import com.calretix.ember.presentation.permissions.RequestNotificationPermission
import com.calretix.ember.presentation.screens.user_landing.home_tab.components.permissions.NotificationPermissionCard

@Composable
internal fun LazyItemScope.NotificationPermissionItem(
    updateNotificationPreferencesWrap: () -> Unit,
    permissionExperience: MutableState<NotificationPermissionExperience?>,
) {
    // Any other value, null included, keeps the card hidden.
    AnimatedVisibility(
        visible = permissionExperience.value == NotificationPermissionExperience.SHOW_PROMPT,
        exit = fadeOut() + slideOutVertically(),
    ) {
        NotificationPermissionCard(
            Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 32.dp),
            updateNotificationPreferencesWrap,
            { permissionExperience.value = NotificationPermissionExperience.REQUEST_PERMISSION },
        )
    }

    // The request stays in composition only while the state remains REQUEST_PERMISSION.
    if (permissionExperience.value == NotificationPermissionExperience.REQUEST_PERMISSION) {
        RequestNotificationPermission()
    }
}
