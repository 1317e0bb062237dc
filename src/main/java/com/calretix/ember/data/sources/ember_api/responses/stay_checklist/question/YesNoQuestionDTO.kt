/*
 * Converts a yes/no checklist question from string fields into a YesNoQuestion, parsing answer and
 * the slash-separated follow_up_question_answer with toYesNoAnswer.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question

import com.calretix.ember.data.models.stay_checklist.question.Question
import com.calretix.ember.data.models.stay_checklist.question.YesNoQuestion

data class YesNoQuestionDTO(
    val _id: String,
    val text: String,
    val answer: String?,
    val follow_up_question: String?,
    val follow_up_question_answer: String?,
    val follow_up_answer: String?
) : QuestionDTO {
    override fun toQuestion(): Question =
        YesNoQuestion(
            id = _id,
            text = text,
            answer = answer?.let { toYesNoAnswer(it) },
            followUpQuestion = follow_up_question,
            followUpQuestionAnswer = follow_up_question_answer?.let { names ->
                names.split("/").map { toYesNoAnswer(it) }.toSet()
            },
            followUpAnswer = follow_up_answer
        )
}

/**
 * Matching ignores case but not spaces, so " yes" throws an Error.
 */
private fun toYesNoAnswer(value: String): YesNoQuestion.Answer =
    when (value.lowercase()) {
        "yes" -> YesNoQuestion.Answer.YES
        "no" -> YesNoQuestion.Answer.NO
        else -> throw Error("Invalid yes/no answer: $value")
    }
