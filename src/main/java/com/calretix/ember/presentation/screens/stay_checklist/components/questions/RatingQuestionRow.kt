/*
 * Renders a star-rating checklist question whose prompt depends on whether the checklist is for
 * check-in or check-out. The first overload takes a RatingQuestion's answer and passes it to the
 * second. The second keeps the shown rating in local state tied to the incoming answer. Each tap
 * updates that state at once and runs the suspending updateAnswer in the composition's coroutine
 * scope. A failure restores the old state and reports through notificationPresenter when one is
 * given.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.calretix.ember.data.models.stay_checklist.StayChecklistType
import com.calretix.ember.data.models.stay_checklist.question.RatingQuestion
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.components.StarRatingInput
import com.calretix.ember.presentation.ui.theme.EmberTheme

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

private const val CHECK_IN_TITLE = "Rate cleanliness"
private const val CHECK_OUT_TITLE = "Rate your experience"
private const val FAILED_TITLE = "Unable to update question"
/**
 * The %question placeholder is replaced with "rating" before the message is shown.
 */
private const val FAILED_DESC = "Failed to update question: %question"

@Composable
fun RatingQuestionRow(
    modifier: Modifier = Modifier,
    notificationPresenter: ((EMNotificationData) -> Unit)? = null,
    checklistType: StayChecklistType,
    question: RatingQuestion,
    updateAnswer: (suspend (Int) -> Unit)? = null,
) {
    RatingQuestionRow(
        modifier = modifier,
        notificationPresenter = notificationPresenter,
        checklistType = checklistType,
        answer = question.answer,
        updateAnswer = updateAnswer,
    )
}

@Composable
fun RatingQuestionRow(
    modifier: Modifier = Modifier,
    notificationPresenter: ((EMNotificationData) -> Unit)? = null,
    checklistType: StayChecklistType,
    answer: Int? = null,
    updateAnswer: (suspend (Int) -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    // Keying remember on answer resets the local rating whenever the caller passes a new answer,
    // replacing any optimistic value still on screen.
    var answerState by remember(answer) { mutableStateOf(answer) }
    // Optimistically shows the new rating and restores the previous one if the update fails
    val updateAnswerWrap: (Int) -> Unit = {
        val before = answerState
        answerState = it

        scope.launch {
            try {
                // A missing updateAnswer is thrown so it takes the same restore-and-notify path as
                // a failed call.
                val wrappedCall = updateAnswer ?: throw Error("Invalid update fn")
                wrappedCall(it)
            } catch (t: CancellationException) {
                throw t
            } catch (t: Throwable) {
                answerState = before

                notificationPresenter?.invoke(EMNotificationData(
                    title = FAILED_TITLE,
                    body = FAILED_DESC.replace(
                        oldValue = "%question",
                        newValue = "rating"
                    )
                ))
            }
        }
    }

    StarRatingInput(
        modifier = modifier,
        desc = when (checklistType) {
            StayChecklistType.CHECK_IN -> CHECK_IN_TITLE
            StayChecklistType.CHECK_OUT -> CHECK_OUT_TITLE
        },
        value = answerState,
        valueOnChange = updateAnswerWrap,
    )
}

@Preview()
@Composable
fun RatingQuestionRow_Preview() {
    // No updateAnswer is passed here, so every tap in the preview is restored to the previous
    // rating.
    EmberTheme {
        RatingQuestionRow(
            checklistType = StayChecklistType.CHECK_IN,
        )
    }
}
