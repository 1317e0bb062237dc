/*
 * Callbacks that a category body uses to show notifications and save answers, follow-up answers or
 * comments; the updates suspend, so callers can await them.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.category

import com.calretix.ember.presentation.components.EMNotificationData

interface CategoryBodyDelegate {
    fun presentNotification(data: EMNotificationData)
    suspend fun <Answer : Any> update(questionID: String, answer: Answer)
    suspend fun update(questionID: String, followUpAnswer: String)
    suspend fun update(comments: String)
}
