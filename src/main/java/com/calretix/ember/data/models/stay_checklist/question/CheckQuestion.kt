/*
 * Checkbox question: null means unanswered, and only true counts as complete, so an answered false
 * is still incomplete.
 */
package com.calretix.ember.data.models.stay_checklist.question

data class CheckQuestion(
    override val id: String,
    override val text: String,
    val answer: Boolean? = null
): Question {

    override val type: QuestionType get() = QuestionType.CHECK

    override fun isComplete(): Boolean {
        return answer == true
    }

    override val hasAnswer: Boolean
        get() = answer != null

}
