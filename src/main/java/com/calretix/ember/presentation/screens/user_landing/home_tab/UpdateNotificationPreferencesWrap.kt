/*
 * Runs an optional suspend update and returns its Result, so callers can still check success or
 * failure after any error has been shown to the user.
 */
package com.calretix.ember.presentation.screens.user_landing.home_tab

import com.calretix.ember.common.ClientError
import com.calretix.ember.presentation.components.EMNotificationPresenter

// Any failure, including a missing update function, is shown through the notification presenter.
internal suspend fun updateNotificationPreferencesWrap(
    updateHasDismissedNotificationPrompt: (suspend () -> Unit)?,
    notificationPresenter: EMNotificationPresenter?
) = runCatching {
    // A null function makes the elvis throw, while a successful call returns the non-null Unit, so
    // the throw never fires after it; errors that are not ClientError get a generic message.
    updateHasDismissedNotificationPrompt
        ?.invoke()
        ?: throw Error("Invalid update func")
}.onFailure { t ->
    notificationPresenter?.show(
        error = t as? ClientError
            ?: ClientError(body = "Unable to save settings", cause = t)
    )
}
