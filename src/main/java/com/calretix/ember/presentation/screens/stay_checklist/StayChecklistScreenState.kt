/*
 * Holds the stay-checklist screen's state: the checklist lives in a Compose MutableState, so each
 * replacement triggers recomposition, alongside a loading flag. Each edit is sent to the optional
 * delegate first, then a not-started checklist is moved to in progress, then the checklist is
 * replaced with an updated copy. complete() forwards the COMPLETE status, then marks the checklist
 * complete and calls onCompleted. Failures other than cancellation show a notification instead.
 */
package com.calretix.ember.presentation.screens.stay_checklist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.update
import com.calretix.ember.data.models.stay_checklist.updateComments
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.screens.stay_checklist.components.category.CategoryAccordionDelegate

import kotlinx.coroutines.CancellationException

data class StayChecklistScreenState(
    private val delegate: StayChecklistScreenDelegate? = null,
    private val checklistState: MutableState<StayChecklist>,
    val backOnClick: (() -> Unit)? = null,
    val onCompleted: (() -> Unit)? = null
): CategoryAccordionDelegate {

    /**
     * Observable Compose state that is true only while complete() runs.
     */
    var loading: Boolean by mutableStateOf(false)
    /**
     * Reads and writes go through checklistState, so whoever holds that MutableState sees every
     * replacement.
     */
    var checklist: StayChecklist
        get() = checklistState.value
        set(value) {
            checklistState.value = value
        }

    /**
     * Only NOT_STARTED changes; IN_PROGRESS and COMPLETE stay as they are.
     */
    private fun ensureInProgress() {
        if (this.checklist.status == Status.NOT_STARTED) {
            checklist = checklist.copy(status = Status.IN_PROGRESS)
        }
    }

    suspend fun complete() {
        loading = true
        try {
            delegate?.update(Status.COMPLETE)
            checklist = checklist.copy(status = Status.COMPLETE)
            onCompleted?.invoke()
        } catch (e: CancellationException) {
            // Reset here because rethrowing skips the reset at the end.
            loading = false
            throw e
        } catch (e: Throwable) {
            presentNotification(
                EMNotificationData(
                    "Oops something went wrong",
                    "Unable to complete checklist at this time, please try again."
                )
            )
        }
        loading = false
    }

    override fun presentNotification(data: EMNotificationData) {
        delegate?.presentNotification(data)
    }

    // CategoryAccordionDelegate

    override suspend fun update(categoryID: String, comments: String) {
        // If the delegate throws, the exception propagates and the local checklist stays
        // unchanged.
        delegate?.update(categoryID, comments)
        ensureInProgress()
        this.checklist = this.checklist.copy(categories = this.checklist.categories.updateComments(categoryID, comments = comments))
    }

    override suspend fun <Answer> update(categoryID: String, questionID: String, answer: Answer) {
        this.delegate?.update(categoryID, questionID, answer)
        ensureInProgress()
        this.checklist = checklist.copy(categories = checklist.categories.update(categoryID, questionID, answer))
    }

    override suspend fun update(categoryID: String, questionID: String, followUpAnswer: String) {
        this.delegate?.update(categoryID, questionID, followUpAnswer)
        ensureInProgress()
        this.checklist = checklist.copy(categories = checklist.categories.update(categoryID, questionID, followUpAnswer))
    }
}
