/*
 * Adapts the screen's delegate calls to the view model by adding the stay id and checklist type,
 * which the screen itself never passes. Each update override forwards its own arguments unchanged
 * plus those two values. Notifications go straight to the view model's presenter.
 */
package com.calretix.ember.presentation.screens.stay_checklist

import com.calretix.ember.data.models.stay.Stay
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.presentation.components.EMNotificationData

/**
 * As a data class, two coordinators are equal when their stay, checklist and view model are equal,
 * so a new instance differs only when one of these changes.
 */
internal data class StayChecklistScreenRouteCoordinator(
    val stay: Stay,
    val checklist: StayChecklist,
    val viewModel: StayChecklistScreenRouteViewModel
): StayChecklistScreenDelegate {
    override fun presentNotification(data: EMNotificationData) {
        viewModel.notificationPresenter.show(data)
    }

    /**
     * The checklist type is taken from the checklist held here, so it must be the checklist the
     * screen is editing.
     */
    override suspend fun update(status: Status) {
        viewModel.update(
            stayID = stay.id,
            checklistType = checklist.type,
            status = status
        )
    }

    /**
     * Answer stays generic all the way to the use case. No type check is made here, and a null
     * answer is passed through as is.
     */
    override suspend fun <Answer> update(
        categoryID: String,
        questionID: String,
        answer: Answer?
    ) {
        viewModel.update(
            stayID = stay.id,
            checklistType = checklist.type,
            categoryID = categoryID,
            questionID = questionID,
            answer = answer
        )
    }

    override suspend fun update(
        categoryID: String,
        comments: String
    ) {
        viewModel.update(
            stayID = stay.id,
            checklistType = checklist.type,
            categoryID = categoryID,
            comments = comments
        )
    }

    override suspend fun update(
        categoryID: String,
        questionID: String,
        followUpAnswer: String
    ) {
        viewModel.update(
            stayID = stay.id,
            checklistType = checklist.type,
            categoryID = categoryID,
            questionID = questionID,
            followUpAnswer = followUpAnswer
        )
    }
}
