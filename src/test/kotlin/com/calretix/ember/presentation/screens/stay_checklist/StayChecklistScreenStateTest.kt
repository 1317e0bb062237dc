/*
 * Tests StayChecklistScreenState with a RecordingDelegate in place of the screen's delegate: each
 * update call is logged as a string, each notification is kept, and the status update can be made
 * to throw. Edits apply to a checklist held in mutableStateOf, and suspend calls run inside
 * runBlocking. One test checks that answers and comments reach the delegate in order and show in
 * the checklist. The other checks that onCompleted fires only after the status update succeeds and
 * that loading is cleared either way.
 */
package com.calretix.ember.presentation.screens.stay_checklist

import androidx.compose.runtime.mutableStateOf
import com.calretix.ember.data.models.stay_checklist.Category
import com.calretix.ember.data.models.stay_checklist.Status
import com.calretix.ember.data.models.stay_checklist.StayChecklist
import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.stay_checklist.question.CheckQuestion
import com.calretix.ember.presentation.components.EMNotificationData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StayChecklistScreenStateTest {
    /**
     * Logs calls as readable strings, so one assertion can check the whole order of delegate
     * calls. failComplete makes the status update throw after it has been logged.
     */
    private class RecordingDelegate(val failComplete: Boolean = false) : StayChecklistScreenDelegate {
        val calls = mutableListOf<String>()
        val notifications = mutableListOf<EMNotificationData>()
        override fun presentNotification(data: EMNotificationData) { notifications += data }
        override suspend fun update(status: Status) {
            calls += "status:$status"
            // The call is logged before the throw, so a failed completion still appears in calls.
            if (failComplete) throw IllegalStateException("offline")
        }
        override suspend fun update(categoryID: String, comments: String) { calls += "comments:$categoryID:$comments" }
        /**
         * The answer is logged through its string form, so a Boolean true appears as "true".
         */
        override suspend fun <Answer> update(categoryID: String, questionID: String, answer: Answer?) {
            calls += "answer:$categoryID:$questionID:$answer"
        }
        override suspend fun update(categoryID: String, questionID: String, followUpAnswer: String) {
            calls += "followUp:$categoryID:$questionID:$followUpAnswer"
        }
    }

    /**
     * A new not-started checklist with one kitchen category holding one unanswered check question.
     */
    private fun checklist() = StayChecklist(
        id = "cl-1",
        homeID = 101,
        type = StayChecklistType.CHECK_OUT,
        status = Status.NOT_STARTED,
        categories = listOf(
            Category(id = "kitchen", name = "Kitchen", questions = listOf(CheckQuestion(id = "q1", text = "Dishes done?"))),
        ),
    )

    @Test
    fun answeringSendsTheEditAndMovesTheChecklistInProgress() = runBlocking {
        val delegate = RecordingDelegate()
        val state = StayChecklistScreenState(delegate, mutableStateOf(checklist()))

        // The answer is sent first and the comments second, and the delegate must see them in that
        // order.
        state.update("kitchen", "q1", true)
        state.update("kitchen", "Left the kettle out")

        assertEquals(listOf("answer:kitchen:q1:true", "comments:kitchen:Left the kettle out"), delegate.calls)
        // After these edits the status has moved from NOT_STARTED to IN_PROGRESS.
        assertEquals(Status.IN_PROGRESS, state.checklist.status)
        val category = state.checklist.categories.single()
        assertEquals(true, (category.questions.single() as CheckQuestion).answer)
        assertEquals("Left the kettle out", category.comments)
        // With its only question answered, the category counts as complete.
        assertTrue(category.isComplete)
    }

    @Test
    fun completingCallsOnCompletedOnlyWhenTheStatusIsSaved() = runBlocking {
        var completed = 0
        // completed is shared by both states, so it counts onCompleted calls across the two.
        val saved = StayChecklistScreenState(RecordingDelegate(), mutableStateOf(checklist()), onCompleted = { completed++ })
        saved.complete()
        // A successful completion calls onCompleted once and clears loading.
        assertEquals(1, completed)
        assertFalse(saved.loading)

        val failing = RecordingDelegate(failComplete = true)
        val state = StayChecklistScreenState(failing, mutableStateOf(checklist()), onCompleted = { completed++ })
        state.complete()
        // The count is still 1 because the failed status update did not call onCompleted.
        assertEquals(1, completed)
        // complete sends only the COMPLETE status, once.
        assertEquals(listOf("status:${Status.COMPLETE}"), failing.calls)
        // The failure reaches the delegate as one notification with this message.
        assertEquals("Unable to complete checklist at this time, please try again.", failing.notifications.single().body)
        assertFalse(state.loading)
    }
}
