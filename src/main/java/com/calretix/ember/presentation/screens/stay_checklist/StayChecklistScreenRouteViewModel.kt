/*
 * Hilt-injected view model that turns checklist edits into calls on a single update use case. Each
 * update overload names a stay and a checklist type, then one change: the status, a category's
 * comments, a question's answer or a question's follow-up answer. It passes those same named
 * arguments to the matching use case overload. The notification presenter is public so the
 * coordinator can show messages, and user state is read from app state on each access.
 */
package com.calretix.ember.presentation.screens.stay_checklist

import androidx.lifecycle.ViewModel
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.domain.state.AppState
import com.calretix.ember.domain.state.UserState
import com.calretix.ember.domain.use_cases.stay_checklist.UpdateStayChecklistUseCase
import com.calretix.ember.presentation.components.EMNotificationPresenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the dependencies through the injected constructor. The view model holds no
 * checklist data of its own, so every update needs the stay id and checklist type from its caller.
 */
@HiltViewModel
class StayChecklistScreenRouteViewModel @Inject constructor(
    private val appState: AppState,
    private val updateStayChecklistUseCase: UpdateStayChecklistUseCase,
    val notificationPresenter: EMNotificationPresenter
): ViewModel() {
    /**
     * The user state
     */
    val userState: UserState?
        get() = appState.userState

    /**
     * Update the status of a stay's checklist
     */
    suspend fun update(
        stayID: String,
        checklistType: StayChecklistType,
        status: Status
    ) {
        // Suspends until the use case returns. Nothing is caught here, so any exception the use
        // case throws reaches the suspending caller unchanged.
        updateStayChecklistUseCase.invoke(
            stayID = stayID,
            checklistType = checklistType,
            status = status
        )
    }

    /**
     * Update the comments of a stay's checklist category
     */
    suspend fun update(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        comments: String
    ) {
        updateStayChecklistUseCase.invoke(
            stayID = stayID,
            checklistType = checklistType,
            categoryID = categoryID,
            comments = comments
        )
    }

    /**
     * Update an answer to a question in a checklist
     */
    suspend fun <Answer> update(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        questionID: String,
        answer: Answer?
    ) {
        // The answer's type is not checked here. It reaches the use case with the same generic
        // type, null included.
        updateStayChecklistUseCase.invoke(
            stayID = stayID,
            checklistType = checklistType,
            categoryID = categoryID,
            questionID = questionID,
            answer = answer
        )
    }

    /**
     * Sets the followup answer for a question response
     */
    suspend fun update(
        stayID: String,
        checklistType: StayChecklistType,
        categoryID: String,
        questionID: String,
        followUpAnswer: String
    ) {
        updateStayChecklistUseCase.invoke(
            stayID = stayID,
            checklistType = checklistType,
            categoryID = categoryID,
            questionID = questionID,
            followUpAnswer = followUpAnswer
        )
    }
}
