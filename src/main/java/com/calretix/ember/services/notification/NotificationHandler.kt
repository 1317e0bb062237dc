/*
 * Sets out a two-step contract: turn a possibly null launch intent into NotificationData or null,
 * then navigate with a NavController for the non-null data.
 */
package com.calretix.ember.services.notification

import android.content.Intent

import androidx.navigation.NavController

import com.calretix.ember.services.NotificationData

interface NotificationHandler {
    fun processNotificationData(intent: Intent?): NotificationData?
    fun handleNavigation(navController: NavController, notificationData: NotificationData)
}
