package com.calretix.ember.data.models.stay_checklist.question

import com.calretix.ember.common.Identifiable

interface Question: Identifiable<String> {

    override val id: String
    val text: String
    val type: QuestionType

    /**
     * May be stricter than hasAnswer: a false check is answered but incomplete.
     */
    fun isComplete(): Boolean

    // Has an answer, but might be incomplete
    val hasAnswer: Boolean

}
