/*
 * Contract through which question DTOs convert themselves into Question models.
 */
package com.calretix.ember.data.sources.ember_api.responses.stay_checklist.question

import com.calretix.ember.data.models.stay_checklist.question.Question

interface QuestionDTO {
    fun toQuestion(): Question
}
