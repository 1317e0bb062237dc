/*
 * Turns incoming Firebase messages that carry a notification payload into system notifications,
 * ignoring data-only messages and payloads with neither title nor body. sendNotification copies
 * the title, body and every data entry onto an intent for MainActivity, wraps it in a
 * PendingIntent, makes sure the channel exists and posts the notification. The extras it writes
 * are the ones DefaultNotificationHandler later reads back through the constants in the companion
 * object.
 */
package com.calretix.ember.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calretix.ember.R
import com.calretix.ember.presentation.MainActivity

class EmberFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.notification?.let {
            if (it.body == null && it.title == null) return
            val data = remoteMessage.data
            sendNotification(it, data)
        }
    }

    private fun sendNotification(
        notification: RemoteMessage.Notification?,
        data: Map<String, String>?,
    ) {
        // The current time in milliseconds, cut to its low 32 bits, serves as both the
        // PendingIntent request code and the notification id. Messages that arrive in different
        // milliseconds therefore get separate PendingIntents, and FLAG_UPDATE_CURRENT does not
        // overwrite an earlier notification's extras.
        val requestCode =
            System.currentTimeMillis()
                .toInt()
        val intent =
            Intent(
                this,
                MainActivity::class.java,
            )
        notification?.title?.let { intent.putExtra(MESSAGE_TITLE, it) }
        notification?.body?.let { intent.putExtra(MESSAGE_BODY, it) }
        // Data entries go in after the title and body, so a data key named "message.title" or
        // "message.body" replaces those extras.
        data?.forEach { (key, value) -> intent.putExtra(key, value) }
        // If MainActivity is already on top, it receives this intent through onNewIntent instead
        // of a new instance starting, and any activities above it are finished.
        intent.flags =
            Intent.FLAG_ACTIVITY_SINGLE_TOP or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        val channelId = getString(R.string.default_notification_category_id)
        val notificationBuilder =
            NotificationCompat
                .Builder(
                    this,
                    channelId,
                ).setSmallIcon(R.drawable.ic_ember_icon_black)
                .setContentTitle(notification?.title)
                .setContentText(notification?.body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created before every post, and recreating an existing id does not change
        // its importance, so changes to that setting only take effect for a new channel id.
        val channel =
            NotificationChannel(
                channelId,
                getString(R.string.default_notification_category_name),
                NotificationManager.IMPORTANCE_HIGH,
            )
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(requestCode, notificationBuilder.build())
    }

    companion object {
        private const val TAG = "EmberFirebaseMessagingService"
        /**
         * This service never sets MESSAGE_TYPE itself; the key reaches the intent only when the
         * message data carries it.
         */
        const val MESSAGE_TYPE = "message.type"
        const val MESSAGE_TITLE = "message.title"
        const val MESSAGE_BODY = "message.body"
    }
}
