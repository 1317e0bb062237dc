/*
 * Declares how an accordion saves answers, follow-up answers and comments per category and
 * question, and shows notifications.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.category

import com.calretix.ember.presentation.components.EMNotificationData

interface CategoryAccordionDelegate {

    /**
     * Generic over Answer, so one method accepts any answer value type.
     */
    suspend fun <Answer> update(categoryID: String, questionID: String, answer: Answer)

    suspend fun update(categoryID: String, questionID: String, followUpAnswer: String)

    suspend fun update(categoryID: String, comments: String)

    fun presentNotification(data: EMNotificationData)
}
