/*
 * Holds a checklist answer typed Any?, so a value of any type, or null, fits.
 */
package com.calretix.ember.data.sources.ember_api.requests.stay_checklist

data class UpdateQuestionAnswerDTO(
    val answer: Any?,
)
