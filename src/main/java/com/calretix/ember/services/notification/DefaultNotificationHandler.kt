/*
 * Rebuilds NotificationData from the extras that EmberFirebaseMessagingService puts on the
 * MainActivity intent, then routes the user to a screen for it. processNotificationData runs
 * first, and handleNavigation acts on a non-null result.
 */
package com.calretix.ember.services.notification

import android.content.Intent

import androidx.navigation.NavController

import com.calretix.ember.presentation.screens.rental.dashboard.screen.navigateToRentalDashboardScreen
import com.calretix.ember.services.EmberFirebaseMessagingService
import com.calretix.ember.services.NotificationData

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultNotificationHandler @Inject constructor() : NotificationHandler {
    
    override fun processNotificationData(intent: Intent?): NotificationData? {
        val title = intent?.extras?.getString(EmberFirebaseMessagingService.MESSAGE_TITLE)
        val body = intent?.extras?.getString(EmberFirebaseMessagingService.MESSAGE_BODY)
        // The type comes from an exact match of the MESSAGE_TYPE extra, or from a title-based
        // fallback. For example, a type of "Rental" fails the match, but a title such as "Rental
        // payment due" still gives RENTAL.
        val type = intent?.extras?.getString(EmberFirebaseMessagingService.MESSAGE_TYPE)
            ?.let { NotificationType.fromValue(it) }
            ?: if (title?.contains("rental", ignoreCase = true) == true) {
                NotificationType.RENTAL
            } else null
        
        // Only extras holding string values are carried over
        val data = intent?.extras?.keySet()?.mapNotNull { key ->
            intent.extras?.getString(key)?.let { key to it }
        }?.toMap().orEmpty()
        
        // The result is null when the intent has neither a title nor a body, for example a launch
        // that did not come from a notification.
        return if (title != null || body != null) {
            NotificationData(
                title = title,
                body = body,
                type = type,
                data = data
            )
        } else null
    }
    
    override fun handleNavigation(navController: NavController, notificationData: NotificationData) {
        when (notificationData.type) {
            NotificationType.RENTAL -> {
                // Nothing happens when property_id is missing, but a non-numeric value makes toInt
                // throw.
                notificationData.data["property_id"]?.toInt()?.let { propertyId ->
                    navController.navigateToRentalDashboardScreen(propertyId)
                }
            }
            null -> {
                // No specific navigation for unknown notification types
            }
        }
    }
}
