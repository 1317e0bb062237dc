// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, replaced: see
// FirebaseMessaging.kt): the service that push messages are delivered to.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

/**
 * Receives push messages: each start with the action [ACTION_MESSAGING_EVENT] (the action that the
 * manifest's intent filter names) hands the message in its extras to [onMessageReceived].
 */
abstract class FirebaseMessagingService : Service() {
    /** Called on the main thread for each message delivered. */
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == ACTION_MESSAGING_EVENT) {
            onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** The action of an intent that delivers a push message. */
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
