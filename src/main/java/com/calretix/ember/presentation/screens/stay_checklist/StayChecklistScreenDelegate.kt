package com.calretix.ember.presentation.screens.stay_checklist

import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.presentation.components.EMNotificationData

/**
 * The delegate for a StayChecklistScreenState
 */
interface StayChecklistScreenDelegate {
    /**
     * Present a notification
     */
    fun presentNotification(data: EMNotificationData)

    /**
     * Update the status of the checklist
     */
    suspend fun update(status: Status)

    /**
     * Update the comments for a category
     */
    suspend fun update(
        categoryID: String,
        comments: String
    )

    /**
     * Update answer to a question
     */
    suspend fun <Answer> update(
        categoryID: String,
        questionID: String,
        answer: Answer?
    )

    /**
     * Sets the follow up answer for a question
     */
    suspend fun update(
        categoryID: String,
        questionID: String,
        followUpAnswer: String
    )
}
