/*
 * Rating question whose integer answer makes it complete whenever it is non-null, including zero
 * or negative values.
 */
package com.calretix.ember.data.models.stay_checklist.question

data class RatingQuestion(
    override val id: String,
    override val text: String,
    val answer: Int? = null
): Question {

    override val type: QuestionType get() = QuestionType.RATING

    override fun isComplete(): Boolean {
        return hasAnswer
    }

    override val hasAnswer: Boolean
        get() = answer != null

}
