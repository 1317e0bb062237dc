// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, replaced: see
// FirebaseMessaging.kt): a push message as FirebaseMessagingService hands it on.
package com.google.firebase.messaging

import android.os.Bundle

/**
 * A push message, read from the extras of the MESSAGING_EVENT intent that delivers it: the
 * extras [NOTIFICATION_TITLE] and [NOTIFICATION_BODY] make its notification, every other string
 * extra is a data entry.
 */
class RemoteMessage(bundle: Bundle) {
    /** The message's data entries. */
    val data: Map<String, String> =
        bundle.keySet()
            .filter { it != NOTIFICATION_TITLE && it != NOTIFICATION_BODY }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    /** The notification to show, or null for a data-only message. */
    val notification: Notification? =
        if (bundle.containsKey(NOTIFICATION_TITLE) || bundle.containsKey(NOTIFICATION_BODY)) {
            Notification(bundle.getString(NOTIFICATION_TITLE), bundle.getString(NOTIFICATION_BODY))
        } else {
            null
        }

    /** The notification part of a message. */
    class Notification internal constructor(val title: String?, val body: String?)

    companion object {
        /** Extra holding the notification's title. */
        const val NOTIFICATION_TITLE = "notification.title"

        /** Extra holding the notification's body. */
        const val NOTIFICATION_BODY = "notification.body"
    }
}
