/*
 * Holds a checklist question with a nullable boolean answer and converts it into the CheckQuestion
 * model.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question

import com.calretix.ember.data.models.stay_checklist.question.CheckQuestion
import com.calretix.ember.data.models.stay_checklist.question.Question

data class CheckQuestionDTO(
    val _id: String,
    val type: String,
    val text: String,
    val answer: Boolean?
) : QuestionDTO {
    /**
     * _id becomes id, and a null answer passes through unchanged.
     */
    override fun toQuestion(): Question =
        CheckQuestion(
            id = _id,
            text = text,
            answer = answer
        )
}
