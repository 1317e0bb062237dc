package com.calretix.ember.presentation.screens.stay_checklist.components.questions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.R
import com.calretix.ember.data.models.stay_checklist.question.CheckQuestion
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.grey500
import com.calretix.ember.presentation.ui.theme.primary500

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Component showing a row for a single question with either a [primary500] or [grey500] colored
 * checkmark depending on whether the question's answer is true
 */
@Composable
fun CheckQuestionRow(
    modifier: Modifier = Modifier,
    notificationPresenter: ((EMNotificationData) -> Unit)? = null,
    question: CheckQuestion,
    updateAnswer: (suspend (Boolean) -> Unit)? = null
) = CheckQuestionRow(
    modifier = modifier,
    notificationPresenter = notificationPresenter,
    question = question.text,
    answer = question.answer ?: false,
    updateAnswer = updateAnswer,
)

/**
 * The local answer state is keyed on the answer argument. A new value from the caller replaces any
 * local toggle.
 */
@Composable
fun CheckQuestionRow(
    modifier: Modifier = Modifier,
    notificationPresenter: ((EMNotificationData) -> Unit)? = null,
    question: String,
    answer: Boolean,
    updateAnswer: (suspend (Boolean) -> Unit)? = null
) {
    // Get the focus manager to clear focus when the row is clicked
    val focusManager = LocalFocusManager.current

    // Get a scope to run the answer update in
    val coroutineScope = rememberCoroutineScope()

    // Store whether the answer is true or false
    val answerState = remember(answer) { mutableStateOf(answer) }

    // Applies the new value at once and reverts it if the update fails. The value before this
    // click is kept so it can be restored. The returned Job lets callers wait for or cancel the
    // update.
    val updateAnswerWrap: (Boolean) -> Job = { update ->
        val original = answerState.value // Store the original to reverse a failure
        answerState.value = update // Update the state right away
        coroutineScope.launch { // Run the update without blocking the click handler

            // Attempt to call the update fn, fall back to the original answer on failure
            try {
                // A missing update callback counts as a failure, so the toggle is undone and the
                // failure notice shows. Any Throwable but a cancellation is handled the same way.
                updateAnswer?.let { it(update) } ?: throw Error("Invalid update fn")
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {

                // Revert the answer state and show a notification on failure
                answerState.value = original
                // The revert above happens even when no presenter is given. Only the notice is
                // skipped.
                notificationPresenter?.invoke(
                    EMNotificationData(
                        title = FAILED_TITLE,
                        body = FAILED_DESC.replace("%question", question)
                    )
                )
            }
        }
    }

    // Focus is cleared before toggling, so an active text field loses focus when a row is tapped.
    Card(
        onClick = {
            focusManager.clearFocus() // Clear the current focus
            updateAnswerWrap(!answerState.value) // Toggle the answer
        },
        backgroundColor = Color.Transparent,
        elevation = 0.dp,
        shape = RoundedCornerShape(8.dp),
        modifier = modifier
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 8.dp,
                    bottom = 12.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            // Show colored icon indicating answer
            Icon(
                painter = painterResource(
                    id = when(answerState.value) {
                        // Icon, label and tint all read the local state, so they show the new
                        // value before the update finishes.
                        true -> R.drawable.ic_radio_check
                        else -> R.drawable.ic_radio_in_active
                    }
                ),
                contentDescription = when(answerState.value) {
                    true -> CHECKED_ICON_LAB
                    else -> UNCHECKED_ICON_LAB
                },
                modifier = Modifier.size(16.dp),
                tint = if (answerState.value) primary500 else grey500
            )

            // Show the question text
            Text(
                text = question,
                style = MaterialTheme.typography.body1,
                color = grey500
            )
        }
    }
}

@Preview
@Composable
fun CheckQuestionRow_Preview() {
    EmberTheme {
        CheckQuestionRow(
            question = "Is the front door locked?",
            answer = true
        )
    }
}

/**
 * Content descriptions read out for the icon's checked or unchecked state.
 */
private const val CHECKED_ICON_LAB = "Checked icon"
private const val UNCHECKED_ICON_LAB = "Unchecked icon"

private const val FAILED_TITLE = "Unable to update question"
/**
 * "%question" is swapped for the row text, e.g. "Failed to update question: Is the front door
 * locked?".
 */
private const val FAILED_DESC = "Failed to update question: %question"
