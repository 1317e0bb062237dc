/*
 * Renders a yes/no question as two toggle buttons, plus a follow-up text field that appears when
 * the chosen answer is in a given set. The overload taking a YesNoQuestion unpacks its fields into
 * the detailed overload, which keeps the displayed answer and follow-up text in local state. An
 * answer change is shown at once and reverted if its suspend callback throws. Follow-up edits wait
 * DEBOUNCE_MILLIS without further change before they are sent, and a failed send restores the last
 * successfully sent text. Both kinds of failure go to the optional notification presenter.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.questions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calretix.ember.R
import com.calretix.ember.data.models.stay_checklist.question.YesNoQuestion
import com.calretix.ember.presentation.components.EMBasicTextField
import com.calretix.ember.presentation.components.EMNotificationData
import com.calretix.ember.presentation.ui.theme.EmberTheme
import com.calretix.ember.presentation.ui.theme.Grey100
import com.calretix.ember.presentation.ui.theme.Grey500
import com.calretix.ember.presentation.ui.theme.Primary500
import com.calretix.ember.presentation.ui.theme.White
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val ASTERISK = " *"

private const val NO_OPT_LAB = "No"

private const val YES_OPT_LAB = "Yes"

private const val SELECTED_ICON_ACC_LAB = "Selected icon"

private const val UNSELECTED_ICON_ACC_LAB = "Unselected icon"

private const val FOLLOW_UP_PLACEHOLDER = "Your answer"

/**
 * Each keystroke changes the LaunchedEffect key, which cancels the pending delay, so only text
 * left unchanged for 500 ms is sent.
 */
private const val DEBOUNCE_MILLIS = 500L

private const val FAILED_TITLE = "Unable to update question"

/**
 * The "%question" token is replaced by the question text, e.g. "Failed to update question: Do you
 * have your baby supplies packed?".
 */
private const val FAILED_DESC = "Failed to update question: %question"

/**
 * A clickable card for one option; the selected flag switches the colours, the radio icon and the
 * icon's accessibility label together.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun YesNoButton(
  modifier: Modifier = Modifier,
  text: String,
  selected: Boolean,
  onClick: () -> Unit
) {
  Card(
    modifier = modifier,
    onClick = onClick,
    contentColor = if (selected) White else Grey500,
    backgroundColor = if (selected) Primary500 else Grey100,
    shape = RoundedCornerShape(4.dp)
  ) {
    Row(
      modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(text = text, style = MaterialTheme.typography.body1)
      Icon(
        painter = painterResource(
          if (selected) R.drawable.ic_radio_check else R.drawable.ic_radio_in_active
        ),
          contentDescription = if (selected) SELECTED_ICON_ACC_LAB else UNSELECTED_ICON_ACC_LAB,
          modifier = Modifier.size(16.dp)
      )
    }
  }
}

/**
 * Passes the question's fields through unchanged, except that a null followUpQuestionAnswer
 * becomes an empty set, so the follow-up field can never become visible.
 */
@Composable
fun YesNoQuestionRow(
  modifier: Modifier = Modifier,
  notificationPresenter: ((EMNotificationData) -> Unit)? = null,
  question: YesNoQuestion,
  updateAnswer: (suspend (YesNoQuestion.Answer?) -> Unit)? = null,
  updateFollowUpAnswer: (suspend (String?) -> Unit)? = null
) {
  YesNoQuestionRow(
    modifier = modifier,
    notificationPresenter = notificationPresenter,
    question = question.text,
    answer = question.answer,
    updateAnswer = updateAnswer,
    followUpAnswers = question.followUpQuestionAnswer ?: emptySet(),
    followUpQuestion = question.followUpQuestion,
    followUpAnswer = question.followUpAnswer,
    updateFollowUpAnswer = updateFollowUpAnswer
  )
}

/**
 * A row that allows the user to answer a question with yes or no.
 *
 * Optionally:
 *      1. A follow-up question can be displayed if the selected answer is one of [followUpAnswers].
 *      1.1. An answer can be recorded for the follow-up question.
 *      2. Two callbacks can be passed for updating the question answer and follow-up answer.
 *      3. A callback can be passed to present error notifications.
  */
@Composable
fun YesNoQuestionRow(
  modifier: Modifier = Modifier,
  notificationPresenter: ((EMNotificationData) -> Unit)? = null,
  question: String,
  answer: YesNoQuestion.Answer?,
  updateAnswer: (suspend (YesNoQuestion.Answer?) -> Unit)? = null,
  followUpAnswers: Set<YesNoQuestion.Answer>,
  followUpQuestion: String?,
  followUpAnswer: String?,
  updateFollowUpAnswer: (suspend (String?) -> Unit)? = null
) {
  Column(
    modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
    verticalArrangement = Arrangement.spacedBy(16.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on answer, so a new answer from the caller replaces any locally applied value.
    val theAnswer = remember(answer) { mutableStateOf(answer) }
    // Holds the last follow-up text known to be saved (initially the passed value) and is used to
    // revert on failure; it is not keyed, so later followUpAnswer values do not reset it.
    val theFollowUpAnswerCache = remember { mutableStateOf(followUpAnswer) }
    // The text shown in the field; edits land here immediately, before any debounce or save.
    val theFollowUpAnswer = remember { mutableStateOf(followUpAnswer) }
    // Remembered per presenter; when the presenter is null, failures are reverted silently with no
    // notification.
    val showFailedUpdateNotification = remember(notificationPresenter) {
      { text: String, e: Throwable? ->
        notificationPresenter?.invoke(
          EMNotificationData(
            title = FAILED_TITLE,
            body = FAILED_DESC.replace(oldValue = "%question", newValue = text),
            error = e
          )
        )
      }
    }

    // Applies the answer right away and reverts it if the update fails.
    val updateAnswerWrap = { newValue: YesNoQuestion.Answer? ->
      val lastAnswer = theAnswer.value
      theAnswer.value = newValue
      coroutineScope.launch {
        try {
          updateAnswer?.invoke(newValue)
        } catch (e: CancellationException) {
          // Cancellation is rethrown rather than treated as a failure, so a coroutine cancelled
          // when the row leaves composition does not revert the answer.
          throw e
        } catch (e: Exception) {
          // Restores the value captured before the change, e.g. YES shown, user taps NO, the
          // update throws, and YES is shown again.
          theAnswer.value = lastAnswer
          showFailedUpdateNotification(question, e)
        }
      }
    }

    // The cache is read when the wrap is called, before the launch, so it is the text that was
    // saved before this send began.
    val updateFollowUpAnswerWrap = { update: String ->
      val cache = theFollowUpAnswerCache.value
      coroutineScope.launch {
        try {
          updateFollowUpAnswer?.invoke(update)
          // The cache only advances after the callback returns without throwing.
          theFollowUpAnswerCache.value = update
        } catch (e: CancellationException) {
          throw e
        } catch (e: Exception) {
          // The restored text becomes a new key for the LaunchedEffect below, so it goes through
          // the same comparison and debounce as a typed edit.
          theFollowUpAnswer.value = cache
          showFailedUpdateNotification(followUpQuestion ?: question, e)
        }
      }
    }

    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Debounces edits of the follow-up answer before sending them.
    LaunchedEffect(theFollowUpAnswer.value) {
      // Compares against the followUpAnswer parameter, not the cache, so the first composition,
      // where both are equal, sends nothing.
      if (theFollowUpAnswer.value != followUpAnswer) {
        delay(DEBOUNCE_MILLIS)
        // A null field value is sent as an empty string.
        updateFollowUpAnswerWrap(theFollowUpAnswer.value ?: "")
      }
    }
    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        modifier = Modifier.weight(1f),
        text = question,
        color = Grey500,
        style = MaterialTheme.typography.body1
      )
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // One button per enum constant, in declaration order.
        YesNoQuestion.Answer.values().forEach {
          val text = when(it) { YesNoQuestion.Answer.YES -> YES_OPT_LAB; YesNoQuestion.Answer.NO -> NO_OPT_LAB }
          YesNoButton(
            text = text,
            selected = theAnswer.value == it,
            onClick = {
              focusManager.clearFocus()
              updateAnswerWrap(if (theAnswer.value != it) it else null)
            }
          )
        }
      }
    }
    // The field exists only when there is a follow-up question and the current answer is in
    // followUpAnswers; a null answer is never in the set, so clearing the answer hides the field.
    if (followUpQuestion != null) {
      AnimatedVisibility(visible = followUpAnswers.contains(theAnswer.value)) {
        EMBasicTextField(
          modifier = Modifier.focusRequester(focusRequester).fillMaxWidth(),
          value = theFollowUpAnswer.value ?: "",
          onValueChange = { theFollowUpAnswer.value = it.replace("\n", "") },
          label = { Text(text = followUpQuestion) },
          placeholder = { Text(text = FOLLOW_UP_PLACEHOLDER) },
          keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
          ),
          keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
          )
        )
      }
    }
  }
}

/**
 * Previews the row with YES selected, so the follow-up field is visible; both callbacks do
 * nothing.
 */
@Composable
@Preview(showBackground = true, name = "YesNoQuestionRow", widthDp = 460 * 2, heightDp = 215 * 2)
fun YesNoQuestionRow_Preview() {
  EmberTheme {
    Box(modifier = Modifier.padding(8.dp)) {
      YesNoQuestionRow(
        question = "Do you have your baby supplies packed?",
        answer = YesNoQuestion.Answer.YES,
        followUpQuestion = "I have my baby supplies in my hospital bag.",
        followUpAnswer = "Will pack later today",
        followUpAnswers = setOf(YesNoQuestion.Answer.YES),
        modifier = Modifier.fillMaxWidth(),
        updateAnswer = {},
        notificationPresenter = {}
      )
    }
  }
}
