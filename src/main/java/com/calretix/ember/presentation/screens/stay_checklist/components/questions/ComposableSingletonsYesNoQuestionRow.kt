/*
 * Renders a YesNoQuestionRow with a long question and a follow-up question, keeping the yes/no
 * answer and follow-up text in remembered Compose state so each update triggers recomposition with
 * the new value.
 */
package com.calretix.ember.presentation.screens.stay_checklist.components.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

import com.calretix.ember.data.models.stay_checklist.question.YesNoQuestion

@Composable
internal fun ComposableSingletonsYesNoQuestionRow() {
    // Starts as YES, which is in followUpAnswers, so the follow-up condition already matches on
    // first composition.
    val answerState = remember { mutableStateOf<YesNoQuestion.Answer?>(YesNoQuestion.Answer.YES) }
    val followUpAnswerState = remember { mutableStateOf<String?>("") }

    YesNoQuestionRow(
        question = "This is a really really long question that should span more than one line",
        answer = answerState.value,
        updateAnswer = remember(answerState) { { answerState.value = it } },
        followUpAnswers = setOf(YesNoQuestion.Answer.YES),
        followUpQuestion = "This is a follow up question?",
        followUpAnswer = followUpAnswerState.value,
        updateFollowUpAnswer = remember(followUpAnswerState) { { followUpAnswerState.value = it } },
    )
}
