/*
 * Holds a nullable follow-up answer string for a checklist question.
 */
package com.calretix.ember.data.sources.ember_api.requests.stay_checklist

data class UpdateQuestionFollowUpAnswerDTO(
    val follow_up_answer: String?,
)
