/*
 * Holds a checklist question with a nullable integer rating and maps it into a RatingQuestion.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question

import com.calretix.ember.data.models.stay_checklist.question.Question
import com.calretix.ember.data.models.stay_checklist.question.RatingQuestion

data class RatingQuestionDTO(
    val _id: String,
    val text: String,
    val answer: Int?,
) : QuestionDTO {
    /**
     * Any Int, or null, passes through unchecked as the answer.
     */
    override fun toQuestion(): Question =
        RatingQuestion(
            id = _id,
            text = text,
            answer = answer
        )
}
