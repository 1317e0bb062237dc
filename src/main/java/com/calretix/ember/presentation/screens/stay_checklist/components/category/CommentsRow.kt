/*
 * Shows a single-line comments field that saves what the user types after a pause. Two remembered
 * states split the work: one holds the text on screen and the other the last saved text. Each edit
 * restarts the keyed effect, which waits, calls the caller's update function, and then records the
 * saved text, or puts the saved text back and shows a notification if saving fails. Because both
 * states are remembered without keys, later changes to the comments argument do not reset them.
 * The label adds an optional marker or a coloured asterisk.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.calretix.ember.presentation.components.EMBasicTextField
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.primary500

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

private const val TITLE = "Additional comments"
private const val OPTIONAL_TITLE = " (optional)"
private const val ASTERISK = " *"
private const val FAILED_TITLE = "Unable to update comments"
private const val FAILED_DESC = "Failed to update comments. Please try again."
/**
 * Quiet period after the last edit before a save is attempted.
 */
private const val DEBOUNCE_MILLIS = 500L

@Composable
fun CommentsRow(
    modifier: Modifier = Modifier,
    notificationPresenter: ((EMNotificationData) -> Unit)? = null,
    optional: Boolean,
    comments: String,
    placeholderText: String? = null,
    updateComments: (suspend (String) -> Unit)? = null,
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val commentsCache = remember { mutableStateOf(comments) }
    val commentsState = remember { mutableStateOf(comments) }

    // Keyed on the text, so each keystroke cancels the running coroutine and starts a new one;
    // typing "a" then "ab" within 500 ms leads to only "ab" being saved.
    LaunchedEffect(commentsState.value) {
        // Nothing to save when the text matches the last saved value
        if (commentsState.value == commentsCache.value) return@LaunchedEffect

        // Debounce typing before saving
        delay(DEBOUNCE_MILLIS)

        // A missing update function is thrown as an error and handled like a failed save.
        try {
            updateComments?.let {
                it(commentsState.value)
            } ?: throw Error("Invalid update fn")
        } catch (t: Throwable) {
            // Cancellation means a newer edit replaced this run, so it is passed on rather than
            // treated as a failure that would revert the text.
            if (t is CancellationException) throw t
            // Reverting the text restarts the effect, but that run stops at once because the text
            // now equals the saved value.
            commentsState.value = commentsCache.value
            notificationPresenter?.invoke(EMNotificationData(
                title = FAILED_TITLE,
                body = FAILED_DESC
            ))
            return@LaunchedEffect
        }

        try {
            // Recording the saved text makes later runs with the same value skip saving.
            commentsCache.value = commentsState.value
        } catch (t: Throwable) {
            commentsState.value = commentsCache.value
            notificationPresenter?.invoke(EMNotificationData(
                title = FAILED_TITLE,
                body = FAILED_DESC
            ))
            return@LaunchedEffect
        }
    }

    EMBasicTextField(
        modifier = modifier
            .focusRequester(focusRequester)
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 16.dp),
        value = commentsState.value,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
            }
        ),
        onValueChange = remember(commentsState) {
            { s: String ->
                commentsState.value = s
            }
        },
        label = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // With no placeholder and optional set, this reads "Additional comments
                // (optional)".
                Text(
                    text = (placeholderText ?: TITLE) + (if (optional) OPTIONAL_TITLE else ""),
                )
                if (!optional) {
                    Text(
                        text = ASTERISK,
                        color = primary500
                    )
                }
            }
        },
        showError = false,
        singleLine = true
    )
}

@Preview(
    name = "Comments - Required",
    device = "spec:width=360dp,height=360dp",
    showBackground = true
)
@Preview(
    name = "Comments - Optional",
    device = "spec:width=360dp,height=360dp",
    showBackground = true
)
@Composable
fun CommentsRow_Preview() {
    EmberTheme {
        // With no update function and no notification presenter, any edit in this preview fails
        // after the debounce and silently reverts.
        CommentsRow(
            optional = false,
            comments = "",
        )
    }
}
