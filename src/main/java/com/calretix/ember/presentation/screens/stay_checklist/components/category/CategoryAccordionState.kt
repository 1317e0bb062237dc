/*
 * Keeps one checklist category's data and expanded flag for an accordion row, and serves as the
 * delegate its body calls. Each update overload sends the change with the category id to the
 * optional outer delegate, then writes a changed copy into category. trackPending wraps each call
 * so isLoading reflects work in flight. Category and expanded read and write MutableState passed
 * in by the caller, so the caller observes each change.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.category

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.calretix.ember.data.models.stay_checklist.Category
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.stay_checklist.update
import com.calretix.ember.presentation.components.EMNotificationData

data class CategoryAccordionState(
    val delegate: CategoryAccordionDelegate? = null,
    val checklistType: StayChecklistType,
    private val categoryState: MutableState<Category>,
    private val expandedState: MutableState<Boolean>
) : CategoryBodyDelegate {

    var category: Category
        get() = categoryState.value
        set(newValue) {
            categoryState.value = newValue
        }

    var expanded: Boolean
        get() = expandedState.value
        set(newValue) {
            expandedState.value = newValue
        }

    /**
     * Held in Compose state, so a change in isLoading recomposes whatever reads it.
     */
    private var pending by mutableStateOf(0)
    val isLoading: Boolean get() = pending > 0

    override fun presentNotification(data: EMNotificationData) {
        delegate?.presentNotification(data)
    }

    override suspend fun <Answer : Any> update(questionID: String, answer: Answer) = trackPending {
        // The local copy is written only after the delegate call returns; if it throws, category
        // keeps its old questions, and with no delegate the change is applied only locally.
        delegate?.update(category.id, questionID, answer)
        category = category.copy(questions = category.questions.update(questionID, answer))
    }

    override suspend fun update(questionID: String, followUpAnswer: String) = trackPending {
        delegate?.update(category.id, questionID, followUpAnswer)
        val updatedQuestions = category.questions.update(questionID, followUpAnswer)
        category = category.copy(questions = updatedQuestions)
    }

    override suspend fun update(comments: String) = trackPending {
        delegate?.update(category.id, comments)
        category = category.copy(comments = comments)
    }

    // Counts in-flight operations so isLoading stays true while any is running.
    private suspend fun trackPending(operation: suspend () -> Unit) {
        try {
            pending++
            operation()
        } finally {
            // This runs on failure or cancellation too, so two overlapping updates move pending
            // through 1, 2, 1 and back to 0.
            pending--
        }
    }
}
