/*
 * Holds the title, body, optional type and string extras parsed from a notification intent.
 */
package com.calretix.ember.services

import com.calretix.ember.services.notification.NotificationType

data class NotificationData(
    val title: String?,
    val body: String?,
    val type: NotificationType?,
    val data: Map<String, String>
)
